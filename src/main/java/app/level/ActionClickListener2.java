/*
 * Routes a click to one of many small actions, chosen by the kind fixed at construction and
 * applied to the single target object stored beside it. Each numbered case casts target to the
 * type it expects, so a listener built with a mismatched pair fails with a ClassCastException only
 * when it is clicked. Several cases share one select-all pattern: read a header checkbox, mark
 * every UserBean in the adapter, mirror that in the owner's selectedUsers list, then redraw and
 * refresh the owner's button or title. Other cases dismiss a dialog, push a fragment, open a page
 * or flip a toggle, and any kind outside 0 to 25 reaches the default branch.
 */
package app.level;

import android.os.Bundle;
import android.view.View;

import app.chat.ChatSession;
import app.chatroom.ui2.HomeGameFragment;
import app.chatroom.ui2.InviteCardFragment;
import app.chatroom.ui2.RoomCardFragment;
import app.conversation.CreateGroupFragment;
import app.conversation.TribeMembersFragment;
import app.core.AppServiceLocator;
import databinding.CountdownDialogBinding;
import app.dialog.MedalDialog;
import app.dialog2.ConversationPanel;
import app.dialog2.EditDialog;
import app.family.ui.OwnProfileFragment;
import app.game.AgentFragment;
import app.game.WalletFragment;
import app.gift.box.BoxGiftRewardDialog;
import app.gift.box.CrystalRewardDialog;
import app.gift.box.GiftUserDialog;
import app.gift.box.RoomGiftListFragment;
import app.ktv2.KtvChatFragment;
import app.liveroom.ChatRoomRtcController;
import app.lifecycle.WebNavigator;
import app.parcel.CompanionFactory;
import app.room.RoomFragment;
import app.room.UserSelectFragment2;
import app.room.game.GameMatchFragment;
import app.tribe.CreateTribeFragment;
import app.tribe.TribeListFragment;
import app.tribe.detail.TribeInfoFragment;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.TribeMembersBinding;
import app.ui.binding.SearchPanelBinding;
import app.ui.binding.SwitchSettingBinding;
import util.JsonUtils;
import app.webview.WebDialogFragment;
import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.net.bean.BoxGiftReward;
import com.prilevio.common.net.bean.CpInfoBean;
import com.prilevio.common.net.bean.LoginTokenBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.yzion.widgetlib.SwitchButton;
import util.DebouncingClickListener;
import util.ResourceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Iterator;
import app.ui.DialogLauncher;

// Shared click listener; kind selects which action runs against the target.
public final class ActionClickListener2 extends DebouncingClickListener {
    /**
     * Selects the branch taken in onDebouncingClick; it is final, so one instance performs the
     * same action on every click.
     */
    public final int kind;
    /**
     * Object the chosen action works on; its required type depends on kind, for example a
     * CpInfoBean for kind 0 or a TribeListFragment for kind 11. Only kinds 6 and 13 check it for
     * null before use.
     */
    public final Object target;

    /**
     * The arguments are in the reverse order of the fields: obj becomes target and i becomes kind.
     */
    public ActionClickListener2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each branch first checks that the clicked view is non-null, then acts and returns, so
     * exactly one action runs per call.
     */
    @Override
    public final void onDebouncingClick(View v) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // Opens the profile fragment for this entry's user, passing the id as an int
                // argument under the userId key.
                CpInfoBean t = (CpInfoBean) this.target;
                DialogLauncher.showWithIntArgument("userId", t.getUser_id(), new OwnProfileFragment());
                return;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                UserSelectFragment fragment = (UserSelectFragment) this.target;
                // Checked means select all: every row is marked and selectedUsers becomes the
                // adapter's full list. Unlike kinds 2 and 5, no maximum count applies here.
                if (((ListPanelBinding) fragment.getBinding()).checkBox.isChecked()) {
                    Iterator it = Collections.unmodifiableList(fragment.getAdapter().getData()).iterator();
                    while (it.hasNext()) {
                        ((UserBean) it.next()).setSelected(true);
                    }
                    // Clearing before addAll keeps selectedUsers free of duplicates when
                    // select-all is pressed again.
                    fragment.selectedUsers.clear();
                    fragment.selectedUsers.addAll(fragment.getAdapter().getData());
                } else {
                    Iterator it2 = Collections.unmodifiableList(fragment.getAdapter().getData()).iterator();
                    while (it2.hasNext()) {
                        ((UserBean) it2.next()).setSelected(false);
                    }
                    // Unchecked means every row is unmarked and the selection is emptied.
                    fragment.selectedUsers.clear();
                }
                // notifyDataSetChanged redraws every row so the changed selected flags appear, and
                // only then is the confirm button refreshed from the new selection.
                fragment.getAdapter().notifyDataSetChanged();
                fragment.updateConfirmButton();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                UserPickFragment fragment2 = (UserPickFragment) this.target;
                if (((ListPanelBinding) fragment2.getBinding()).checkBox.isChecked()) {
                    // The selection is rebuilt from scratch so that the cap below counts only
                    // users added in this pass.
                    fragment2.selectedUsers.clear();
                    Iterator it3 = Collections.unmodifiableList(fragment2.getAdapter().getData()).iterator();
                    while (it3.hasNext()) {
                        UserBean bean = (UserBean) it3.next();
                        // A maxCount of 0 means no limit. Otherwise users are taken in list order
                        // until the cap is reached; for example, maxCount 3 with 5 users selects
                        // the first 3 and leaves the selected flag of the last 2 unchanged.
                        if (fragment2.selectedUsers.size() < fragment2.maxCount || fragment2.maxCount == 0) {
                            fragment2.selectedUsers.add(bean);
                            bean.setSelected(true);
                        }
                    }
                    // This toast is built from a string resource with maxCount as its argument and
                    // appears whenever the list holds more than 10 users.
                    if (fragment2.getAdapter().getData().size() > 10) {
                        JsonUtils.showToast(ResourceUtils.getString(2131887649, Integer.valueOf(fragment2.maxCount)));
                    }
                } else {
                    Iterator it4 = Collections.unmodifiableList(fragment2.getAdapter().getData()).iterator();
                    while (it4.hasNext()) {
                        ((UserBean) it4.next()).setSelected(false);
                    }
                    fragment2.selectedUsers.clear();
                }
                fragment2.getAdapter().notifyDataSetChanged();
                fragment2.updateConfirmButton();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(v, "v");
                GiftSupportFragment fragment3 = (GiftSupportFragment) this.target;
                UserBean others = fragment3.userBean;
                // Nothing happens when the fragment has no userBean.
                if (others != null) {
                    GiftUserDialog rankAdapter = fragment3.getRankAdapter();
                    Intrinsics.checkNotNull(others);
                    // The user is pre-selected and offered as the dialog's only entry. The
                    // GiftSendLambda bound to this fragment is set as the listener before
                    // showDialog, so it is in place when the dialog opens.
                    others.setSelected(true);
                    rankAdapter.setUsers(kotlin.collections.CollectionsKt.arrayListOf(new UserBean[]{others}));
                    fragment3.getRankAdapter().listener = new GiftSendLambda(fragment3, 0);
                    fragment3.getRankAdapter().showDialog();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(v, "v");
                ((app.ui.BaseFragment) this.target).onBackPressed();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(v, "v");
                UserSelectFragment2 fragment4 = (UserSelectFragment2) this.target;
                // This is the same capped select-all as kind 2, run against UserSelectFragment2's
                // user adapter. Afterwards the title count is refreshed instead of a confirm
                // button.
                if (((ListPanelBinding) fragment4.getBinding()).checkBox.isChecked()) {
                    fragment4.selectedUsers.clear();
                    Iterator it5 = Collections.unmodifiableList(fragment4.getUserAdapter().getData()).iterator();
                    while (it5.hasNext()) {
                        UserBean userId = (UserBean) it5.next();
                        if (fragment4.selectedUsers.size() < fragment4.maxCount || fragment4.maxCount == 0) {
                            fragment4.selectedUsers.add(userId);
                            userId.setSelected(true);
                        }
                    }
                    if (fragment4.getUserAdapter().getData().size() > 10) {
                        JsonUtils.showToast(ResourceUtils.getString(2131887649, Integer.valueOf(fragment4.maxCount)));
                    }
                } else {
                    Iterator it6 = Collections.unmodifiableList(fragment4.getUserAdapter().getData()).iterator();
                    while (it6.hasNext()) {
                        ((UserBean) it6.next()).setSelected(false);
                    }
                    fragment4.selectedUsers.clear();
                }
                fragment4.getUserAdapter().notifyDataSetChanged();
                fragment4.updateTitleCount();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(v, "v");
                BoxGiftReward boxGiftReward = (BoxGiftReward) this.target;
                // A null reward is ignored. Otherwise it goes to a new BoxGiftRewardDialog as a
                // Parcelable under the boxGiftReward key, and the arguments are attached before
                // the dialog is shown.
                if (boxGiftReward != null) {
                    BoxGiftRewardDialog boxGiftRewardDialog = new BoxGiftRewardDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("boxGiftReward", boxGiftReward);
                    boxGiftRewardDialog.setArguments(bundle);
                    boxGiftRewardDialog.showDialog();
                    return;
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(v, "v");
                ((HomeGameFragment) this.target).dismiss();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(v, "v");
                ((InviteCardFragment) this.target).dismiss();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(v, "v");
                RoomCardFragment fragment5 = (RoomCardFragment) this.target;
                // boardHelper is optional and, when present, receives the room details. If
                // roomDetailBean was never set, an uninitialized-property exception is thrown here
                // and the card is not dismissed.
                Function1 function1 = fragment5.boardHelper;
                if (function1 != null) {
                    RoomDetailBean roomDetailBean = fragment5.roomDetailBean;
                    if (roomDetailBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("roomDetailBean");
                        throw null;
                    }
                    function1.invoke(roomDetailBean);
                }
                // Reached whether or not a boardHelper exists.
                fragment5.dismiss();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(v, "v");
                SwitchButton switchButton = ((SwitchSettingBinding) this.target).switchButton;
                // checked is read as the switch's current state. The switch is flipped locally first,
                // then the room controller is told, if one exists.
                if (!switchButton.checked) {
                    switchButton.setChecked(true);
                    // roomState is a static field of RoomFragment read at click time, so the
                    // switch still flips when it is null.
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        chatRoomRtcController.onSwitchChanged(true);
                        return;
                    }
                    return;
                }
                switchButton.setChecked(false);
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    chatRoomRtcController2.onSwitchChanged(false);
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(v, "v");
                String tag = ChatSession.currentGroupId;
                // A user may hold at most 3 tribes. With 3 or more in the service locator's tribe
                // list, a toast is shown and no creation screen opens; with 2, the create screen
                // is pushed with an empty argument bundle.
                if (AppServiceLocator.getInstance().getTribeList().size() >= 3) {
                    JsonUtils.showToast(ResourceUtils.getString(2131887054, null));
                    return;
                }
                CreateTribeFragment createTribeFragment = new CreateTribeFragment();
                createTribeFragment.setArguments(new Bundle());
                ((TribeListFragment) this.target).rootStart(createTribeFragment);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(v, "v");
                TribeInfoFragment tribeInfoFragment = (TribeInfoFragment) this.target;
                Function1 function12 = tribeInfoFragment.listener;
                // The listener, if set, gets the tribe info before the dialog closes; dismiss runs
                // either way.
                if (function12 != null) {
                    function12.invoke(tribeInfoFragment.getTribeInfo());
                }
                tribeInfoFragment.dismiss();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(v, "v");
                LoginUserBean loginUserBean2 = (LoginUserBean) this.target;
                // Both user fields tolerate a null target, and the cached token may be absent;
                // Java string concatenation writes any missing value as the text null. For
                // example, user id 7 and token abc give the recharge URL followed by
                // ?user_id=7&token=abc.
                String recharge_url = loginUserBean2 != null ? loginUserBean2.getRecharge_url() : null;
                LoginUserBean loginUserBean3 = (LoginUserBean) this.target;
                Integer valueOf = loginUserBean3 != null ? Integer.valueOf(loginUserBean3.getId()) : null;
                LoginTokenBean.Companion.getClass();
                LoginTokenBean cacheLoginToken = CompanionFactory.getLoginToken();
                String token = cacheLoginToken != null ? cacheLoginToken.getToken() : null;
                WebNavigator.openUrl(recharge_url + "?user_id=" + valueOf + "&token=" + token, true);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(v, "v");
                AgentFragment agentFragment = new AgentFragment();
                ((WalletFragment) this.target).rootStart(agentFragment);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(v, "v");
                ((MedalDialog) this.target).dismiss();
                return;
            case 16:
                Intrinsics.checkNotNullParameter(v, "v");
                ((WebDialogFragment) this.target).requireActivity().finish();
                return;
            case 17:
                Intrinsics.checkNotNullParameter(v, "v");
                ((ConversationPanel) this.target).dismiss();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(v, "v");
                CountdownDialogBinding countdownDialogBinding = (CountdownDialogBinding) this.target;
                // Inverts the selected state of toggleView; nothing else is updated here.
                boolean z = !countdownDialogBinding.toggleView.isSelected();
                countdownDialogBinding.toggleView.setSelected(z);
                return;
            case 19:
                Intrinsics.checkNotNullParameter(v, "v");
                EditDialog editDialog = (EditDialog) this.target;
                // getClass() fails fast with a NullPointerException on a null target and has no
                // other effect.
                editDialog.getClass();
                editDialog.dismiss();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(v, "v");
                // Kinds 20 and 21 do no work in the click itself: they pass the target, a numeric
                // code and the view into a SelectionCallback handed to JsonUtils.postOnView.
                JsonUtils.postOnView(v, new SelectionCallback((GameMatchFragment) this.target, 26, v));
                return;
            case 21:
                Intrinsics.checkNotNullParameter(v, "v");
                JsonUtils.postOnView(v, new SelectionCallback((CrystalRewardDialog) this.target, 28, v));
                return;
            case 22:
                Intrinsics.checkNotNullParameter(v, "v");
                ((RoomGiftListFragment) this.target).dismiss();
                return;
            case 23:
                Intrinsics.checkNotNullParameter(v, "v");
                ((BoxGiftRewardDialog) this.target).dismiss();
                return;
            case 24:
                Intrinsics.checkNotNullParameter(v, "v");
                ((KtvChatFragment) this.target).dismiss();
                return;
            case 25:
                Intrinsics.checkNotNullParameter(v, "v");
                final CreateGroupFragment createGroupFragment = (CreateGroupFragment) this.target;
                // This is the same unlimited select-all as kind 1, using the search panel's
                // checkbox. After the redraw, the title is updated first and then the confirm
                // button.
                if (((SearchPanelBinding) createGroupFragment.getBinding()).checkBox.isChecked()) {
                    Iterator it7 = Collections.unmodifiableList(createGroupFragment.getAdapter().getData()).iterator();
                    while (it7.hasNext()) {
                        ((UserBean) it7.next()).setSelected(true);
                    }
                    createGroupFragment.selectedUsers.clear();
                    createGroupFragment.selectedUsers.addAll(createGroupFragment.getAdapter().getData());
                } else {
                    Iterator it8 = Collections.unmodifiableList(createGroupFragment.getAdapter().getData()).iterator();
                    while (it8.hasNext()) {
                        ((UserBean) it8.next()).setSelected(false);
                    }
                    createGroupFragment.selectedUsers.clear();
                }
                createGroupFragment.getAdapter().notifyDataSetChanged();
                CreateGroupFragment.updateTitle(createGroupFragment);
                createGroupFragment.updateConfirmButton();
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                ((TribeMembersBinding) ((TribeMembersFragment) this.target).getBinding()).etSearch.setText(null);
                return;
        }
    }
}
