/*
 * Routes child-view clicks and long clicks in the room info dialog's user lists to the dialog's
 * RoomFragment. For clicks, kind 1 uses the header list to mention a user. Any other kind uses the
 * request list: approve into a free mic seat, call approveMic with code 2, or open a user card.
 * For long clicks, kind 0 reads the header adapter, kind 3 the list adapter and any other kind the
 * admin adapter; each then opens the user's card. Calls on the RoomFragment run only when
 * owner.viewModel is non-null.
 */
package app.chatroom.ui2;

import android.view.View;

import com.prilevio.common.net.bean.UserBean;

import util.ResourceUtils;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import adapter.BaseListAdapter;
import app.chatroom.ui.RoomUserAdminAdapter;
import app.liveroom.RoomMicSeatController;
import app.room.RoomFragment;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;

public final class UserItemClick implements ItemChildLongClickListener,
        ItemChildClickListener {
    public final int kind;
    public final RoomInfoDialog owner;

    public UserItemClick(RoomInfoDialog roomInfoDialog, int i) {
        this.kind = i;
        this.owner = roomInfoDialog;
    }

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int position) {
        // Only kind 1 is handled separately here; every other kind takes the request-list branch.
        switch (this.kind) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    UserBean item = (UserBean) this.owner.getHeaderAdapter().getItem(position);
                    // Only the child with this id reacts; the dialog closes before the mention
                    // goes to the room fragment.
                    if (view.getId() == 2131362434) {
                        this.owner.dismiss();
                        RoomFragment roomFragment = this.owner.viewModel;
                        if (roomFragment != null) {
                            roomFragment.mentionUser(item);
                        }
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    UserBean item = (UserBean) this.owner.getListAdapter().getItem(position);
                    int id = view.getId();
                    // The id of the child that was clicked decides the action; ids not matched
                    // below do nothing.
                    if (id == 2131362579) {
                        RoomFragment roomFragment = this.owner.viewModel;
                        if (roomFragment != null) {
                            roomFragment.getGameViewModel();
                            // The approve path needs both a room fragment and a free seat. If
                            // either is missing, the row stays and a message is shown instead.
                            if (RoomMicSeatController.hasEmptySeat()) {
                                RoomFragment current = this.owner.viewModel;
                                if (current != null) {
                                    RoomFragment.approveMic(current, 1, item.userId());
                                }
                                // The row is removed by position and the request view is
                                // refreshed, so the handled request leaves the list even if the
                                // re-read viewModel was null and approveMic was skipped.
                                this.owner.getListAdapter().removeAt(position);
                                this.owner.updateRequestView();
                                return;
                            }
                        }
                        JsonUtils.showMessage(ResourceUtils.getString(2131887311, null));
                    } else if (id == 2131362578) {
                        RoomFragment roomFragment = this.owner.viewModel;
                        if (roomFragment != null) {
                            // This action needs no free seat: approveMic is called with code 2,
                            // and the row is removed even when there is no room fragment.
                            RoomFragment.approveMic(roomFragment, 2, item.userId());
                        }
                        this.owner.getListAdapter().removeAt(position);
                        this.owner.updateRequestView();
                    } else if (id == 2131362613 || id == 2131363897) {
                        RoomFragment roomFragment = this.owner.viewModel;
                        if (roomFragment != null) {
                            roomFragment.showUserCard(item.userId());
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int position) {
        int i = this.kind;
        BaseListAdapter adapter = baseListAdapter;
        switch (i) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Each long-click kind closes the dialog first and then asks the room fragment
                    // to show the pressed user's card; only the source adapter differs.
                    this.owner.dismiss();
                    UserBean chip = (UserBean) this.owner.getHeaderAdapter().getItem(position);
                    RoomFragment roomFragment = this.owner.viewModel;
                    if (roomFragment != null) {
                        roomFragment.showUserCard(chip.userId());
                    }
                    return;
                }
            case 3:
                {
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.owner.dismiss();
                    UserBean user = (UserBean) this.owner.getListAdapter().getItem(position);
                    RoomFragment roomFragment = this.owner.viewModel;
                    if (roomFragment != null) {
                        roomFragment.showUserCard(user.userId());
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    this.owner.dismiss();
                    // adminAdapter is a Kotlin Lazy, so getValue creates the admin adapter on
                    // first use and returns that same instance afterwards.
                    UserBean userBean = (UserBean) ((RoomUserAdminAdapter) this.owner.adminAdapter.getValue()).getItem(position);
                    RoomFragment roomFragment = this.owner.viewModel;
                    if (roomFragment != null) {
                        roomFragment.showUserCard(userBean.userId());
                    }
                    return;
                }
        }
    }
}
