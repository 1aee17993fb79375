/*
 * Handles child clicks and long clicks in GiftVoteFragment's two lists and shares state with the
 * fragment's selectedUsers, selectedGift and adapters. A child click removes a chosen user, a long
 * click with kind 0 makes a gift the only selection, and a long click with any other kind opens
 * that user's profile. Each path that changes selection ends with updateConfirmButton so the
 * fragment can re-evaluate its confirm button.
 */
package app.room;

import android.view.View;

import adapter.BaseListAdapter;
import app.family.ui.OwnProfileFragment;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.UserBean;
import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;

import java.util.ArrayList;
import java.util.List;
import app.ui.DialogLauncher;

public final class ItemClickHandler implements ItemChildLongClickListener, ItemChildClickListener {
    /**
     * Only onItemChildLongClick branches on kind: 0 for the gift list, anything else for the user
     * list. onItemChildClick has only a default branch, so every kind behaves the same there.
     */
    public final int kind;
    public final GiftVoteFragment owner;

    public ItemClickHandler(GiftVoteFragment giftVoteFragment, int i) {
        this.kind = i;
        this.owner = giftVoteFragment;
    }

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        UserBean userBean;
        switch (this.kind) {
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GiftVoteFragment giftVoteFragment = this.owner;
                // Removes index i from selectedUsers (when that list exists) and from the adapter
                // returned by getGiftAdapter, which keeps both lists index-aligned; i must be
                // valid in selectedUsers or ArrayList.remove throws IndexOutOfBoundsException.
                ArrayList<UserBean> arrayList = giftVoteFragment.selectedUsers;
                if (arrayList != null) {
                    userBean = (UserBean) arrayList.remove(i);
                } else {
                    userBean = null;
                }
                giftVoteFragment.getGiftAdapter().removeAt(i);
                giftVoteFragment.updateConfirmButton();
                return;
        }
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                GiftVoteFragment giftVoteFragment = this.owner;
                // Stores the tapped item as selectedGift, then clears every item's flag before
                // setting this one, so at most one gift is selected at a time.
                GiftBean giftBean = giftVoteFragment.selectedGift = (GiftBean) giftVoteFragment.getUserAdapter().getItem(i);
                for (GiftBean selected : (List<GiftBean>) (List) giftVoteFragment.getUserAdapter().getData()) {
                    selected.setSelected(false);
                }
                giftBean.setSelected(true);
                // A full notifyDataSetChanged is used because the previously selected row, at a
                // position not tracked here, has to redraw as well.
                giftVoteFragment.getUserAdapter().notifyDataSetChanged();
                giftVoteFragment.updateConfirmButton();
                return;
            default:
                Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Opens OwnProfileFragment with the tapped user's id passed as the int argument
                // userId.
                DialogLauncher.showWithIntArgument("userId", ((UserBean) this.owner.getGiftAdapter().getItem(i)).userId(), new OwnProfileFragment());
                return;
        }
    }
}
