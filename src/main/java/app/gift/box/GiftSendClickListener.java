/*
 * Debounced click handler for GiftUserDialog, where kind picks the control. The controls are: open
 * the count panel, send, close, open the room gift record list, toggle select-all, open the
 * wallet, pick a count tab, hide the panel, or post a selection callback. Sending is the involved
 * path. It needs a chosen gift and at least one selected receiver, then checks the login user's
 * gold balance against price times receivers times count. If the check passes, it gives the
 * listener the gift, a copy of the selected users and the count, and records an analytics event by
 * room type. Otherwise it dismisses the dialog and offers a recharge prompt.
 */
package app.gift.box;

import app.room.RoomFragment;

import app.liveroom.ChatRoomRtcController;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import analytics.Analytics;
import app.parcel.CompanionFactory;
import app.ui.binding.GiftUserBinding;
import app.dialog2.MessageDialog;
import app.room.game.UiEventHandler;
import app.level.SelectionCallback;
import util.JsonUtils;
import app.navigation.WalletNavigator;
import util.DebouncingClickListener;
import util.ResourceUtils;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.prilevio.app.ui.wallet.MyWalletActivity;

public final class GiftSendClickListener extends DebouncingClickListener {

    public final int kind;
    public final GiftUserDialog dialog;

    public GiftSendClickListener(GiftUserDialog dialog, int kind) {
        super();
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int giftPrice;
        GiftUserDialog dialog = this.dialog;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");

                // Shows the count picker and hides the current-count view, then fades the picker
                // in over 50 ms and slides the count panel to translationX 0 over 250 ms.
                View ivHideCount = ((GiftUserBinding) dialog.getBinding()).ivHideCount;
                Intrinsics.checkNotNullExpressionValue(ivHideCount, "ivHideCount");
                ivHideCount.setVisibility(View.VISIBLE);

                View lyGiftCount = ((GiftUserBinding) dialog.getBinding()).lyGiftCount;
                Intrinsics.checkNotNullExpressionValue(lyGiftCount, "lyGiftCount");
                lyGiftCount.setVisibility(View.VISIBLE);

                View lyCurrentCount = ((GiftUserBinding) dialog.getBinding()).lyCurrentCount;
                Intrinsics.checkNotNullExpressionValue(lyCurrentCount, "lyCurrentCount");
                lyCurrentCount.setVisibility(View.GONE);

                ((GiftUserBinding) dialog.getBinding()).lyGiftCount.animate().alpha(1f).setDuration(50L).start();
                ((GiftUserBinding) dialog.getBinding()).countPanel.animate().translationX(0f).setDuration(250L).start();

                return;

            case 1:
                Intrinsics.checkNotNullParameter(view, "v");

                GiftBean selectedGift = dialog.selectedGift;
                // With no gift chosen, a toast is shown and nothing else happens.
                if (selectedGift == null) {

                    String zeroCtx = ResourceUtils.getString(2131887647, null);
                    JsonUtils.showToast(zeroCtx);
                    return;
                }

                // At least one receiver has to be selected
                List<Object> selection = (List<Object>) dialog.getUserAdapter().getData();
                // Stops at the first selected user. The cast means every adapter entry must be a
                // UserBean.
                Iterator<Object> iterator = selection.iterator();
                boolean anySelected = false;
                while (iterator.hasNext()) {

                    if (((UserBean) iterator.next()).isSelected()) {
                        anySelected = true;
                        break;
                    }
                }
                if (!anySelected) {
                    String zeroCtx = ResourceUtils.getString(2131887412, null);
                    JsonUtils.showToast(zeroCtx);
                    return;
                }

                // Read again after the checks; checkNotNull holds because the null case already
                // returned above.
                GiftBean gift = dialog.selectedGift;
                Intrinsics.checkNotNull(gift);

                int count = dialog.selectedCount;

                boolean userClear;
                // The affordability check runs inside a catch-all, so any exception, such as a
                // null login user failing checkNotNull, counts as not affordable and leads to the
                // recharge prompt.
                try {

                    Iterable<UserBean> users = dialog.getUsers();

                    // When getUsers returns null, userCount stays 0, so the cost is 0 and any
                    // non-negative balance passes.
                    int userCount = 0;
                    if (users != null) {

                        ArrayList<Object> selectedUsers = new ArrayList<>();
                        for (Object user : users) {


                            if (((UserBean) user).isSelected()) {
                                selectedUsers.add(user);
                            }
                        }
                        userCount = selectedUsers.size();
                    }

                    LoginUserBean.Companion.getClass();
                    LoginUserBean currentUser = CompanionFactory.getLoginUser();
                    Intrinsics.checkNotNull(currentUser);

                    // For example, price 10, 3 selected receivers and count 5 cost 150, so a
                    // balance of 150 passes and 149 fails.
                    userClear = (currentUser.getGold_balance() - (gift.getGift_gold() * userCount * count)) >= 0;
                } catch (Throwable e) {

                    ResultKt.createFailure(e);
                    userClear = false;
                }

                if (userClear) {

                    Integer roomType;
                    String statId;


                    Function3 listener = dialog.listener;
                    // Without a listener nothing is sent, but the analytics event below is still
                    // recorded.
                    if (listener != null) {

                        GiftBean sendGift = dialog.selectedGift;
                        Intrinsics.checkNotNull(sendGift);
                        // Receivers are collected again from the adapter data and handed to the
                        // listener as a new list.
                        ArrayList<Object> selectedUsers = new ArrayList<>();
                        for (Object user : (Iterable<Object>) dialog.getUserAdapter().getData()) {
                            if (((UserBean) user).isSelected()) {
                                selectedUsers.add(user);
                            }
                        }
                        listener.invoke(sendGift, new ArrayList(selectedUsers), dialog.selectedCount);
                    }


                    ChatRoomRtcController roomState = RoomFragment.roomState;
                    if (roomState != null) {
                        RoomDetailBean roomDetailBean = roomState.roomDetail;
                        roomType = roomDetailBean != null ? roomDetailBean.getRoom_type() : null;
                    } else {
                        roomType = null;
                    }


                    // Only room types 1, 2 and 3 record an event, matching the public, private and
                    // family ids. A missing room state, missing detail or any other type records
                    // nothing.
                    if ((roomType != null && roomType.intValue() == 1) || (roomType != null && roomType.intValue() == 2) || (roomType != null && roomType.intValue() == 3)) {

                        if (roomType.intValue() == 1) {

                            statId = "Activity_Room_PublicRoom_SentGifts";
                        } else if (roomType.intValue() == 2) {

                            statId = "Activity_Room_PrivateRoom_SentGifts";
                        } else if (roomType.intValue() == 3) {
                            statId = "Activity_Room_FamilyRoom_SentGifts";
                        } else {
                            statId = "";
                        }

                        Analytics.track(statId);

                        return;
                    }

                    return;
                }

                // Not enough gold (or the check failed): offer the recharge dialog
                dialog.dismiss();

                // Any error while building or showing the prompt is swallowed, for example
                // requireContext throwing when the fragment no longer has a context.
                try {

                    Context context = dialog.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    MessageDialog danceViewGroup = new MessageDialog(context);
                    danceViewGroup.setTitle(ResourceUtils.getString(2131887015, null));
                    danceViewGroup.setMessage(ResourceUtils.getString(2131887016, null));
                    danceViewGroup.setOkText(ResourceUtils.getString(2131886958, null));
                    danceViewGroup.onOkClick = new UiEventHandler(9);
                    danceViewGroup.show();
                } catch (Throwable e) {

                    ResultKt.createFailure(e);
                }

                return;

            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.dismiss();


                // Opens the room's gift record list only when shared room state exists, passing
                // uiType 0 and that state's room id as arguments.
                ChatRoomRtcController current = RoomFragment.roomState;
                if (current != null) {


                    RoomGiftListFragment giftListFragment = new RoomGiftListFragment();
                    Bundle additionalRef = new Bundle();
                    additionalRef.putInt("uiType", 0);
                    additionalRef.putInt("roomId", current.roomId);
                    giftListFragment.setArguments(additionalRef);
                    giftListFragment.showSafely();

                }


                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");

                // The flag is flipped first and every user is then forced to match it, so a partly
                // selected list becomes fully selected on the first tap.
                dialog.allSelected = !dialog.allSelected;

                if (dialog.allSelected) {

                    for (Object it : (List<Object>) dialog.getUserAdapter().getData()) {

                        ((UserBean) it).setSelected(true);
                    }

                    ((GiftUserBinding) dialog.getBinding()).tvSelectAll.setBackgroundResource(2131231182);

                    giftPrice = ResourceUtils.getColor(2131101055);
                    ((GiftUserBinding) dialog.getBinding()).tvSelectAll.setTextColor(giftPrice);
                } else {

                    for (Object it : (List<Object>) dialog.getUserAdapter().getData()) {

                        ((UserBean) it).setSelected(false);
                    }

                    ((GiftUserBinding) dialog.getBinding()).tvSelectAll.setBackgroundResource(2131233140);

                    giftPrice = ResourceUtils.getColor(2131099853);
                    ((GiftUserBinding) dialog.getBinding()).tvSelectAll.setTextColor(giftPrice);
                }

                // Refreshes every row so the new selection states are drawn.
                dialog.getUserAdapter().notifyDataSetChanged();

                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");

                int navId = MyWalletActivity.DEFAULT_CONTAINER_ID;


                // Opens the wallet with the dialog's context, then dismisses the dialog.
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                WalletNavigator.openWallet(context);
                dialog.dismiss();

                return;

            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                // Kinds 6 to 9 select count tabs 0 to 3 in order.
                dialog.selectCountTab(0);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.selectCountTab(1);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.selectCountTab(2);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.selectCountTab(3);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "v");
                // Kind 10 calls hidePanel with true.
                dialog.hidePanel(true);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");

                // Any other kind gives JsonUtils.post the clicked view and a SelectionCallback of
                // kind 27 that holds the dialog and the view.
                JsonUtils.post(view, new SelectionCallback(dialog, 27, view));
                return;
        }
    }
}
