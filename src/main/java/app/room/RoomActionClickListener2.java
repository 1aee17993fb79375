/*
 * Dispatches debounced taps on the chat-room screen. One class serves many buttons, and the kind
 * passed at construction picks the action run against the room fragment. Many kinds read the
 * static RoomFragment.roomState and its roomDetail, and those return early when either is missing.
 * Several kinds open a dialog and store it in a field on the fragment: micFragment, rankDialog,
 * giftDialog, chatDialog, crystalBoxDialog or inviteFragment. Where that dialog's callback is a
 * ClearFieldAction, the field is nulled again when the callback runs. The remaining kinds forward
 * to chat input, gift animation, mic seat, ranking and navigation methods on the fragment.
 */
package app.room;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.room2.RoomChatFragment;
import app.chatroom.ui2.HomeGameFragment;
import app.chatroom.ui2.MusicPlayerFragment;
import app.chatroom.ui2.RoomInfoDialog;
import app.chatroom.ui2.RoomInfoFragment;
import app.gift.GiftAnimController;
import app.gift.VipLevelConfig;
import app.gift.box.CrystalBoxFragment;
import app.gift.box.GiftUserDialog;
import app.gift2.RoomRankTabsFragment;
import app.liveroom.ChatRoomRtcController;
import app.liveroom.RoomMicSeatController;
import app.ui.BaseDialogFragment;
import analytics.Analytics;
import app.params.KeyParamsBuilder;
import app.dialog2.MessageDialog;
import topic.bus.EventBus;
import topic.bus.EventBus2;
import util.JsonUtils;
import anim.player.ImagePickerHelper;
import com.prilevio.app.R;
import com.prilevio.app.ui.MainActivity;
import com.prilevio.common.im.cmd.RoomGiftCmd;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ActivityUtils;
import util.DebouncingClickListener;
import util.Logger2;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class RoomActionClickListener2 extends DebouncingClickListener {
    /**
     * Values 0 to 26 have their own case. Any other value takes the default branch, which leaves
     * the room.
     */
    public final int kind;
    public final RoomFragment fragment;

    public RoomActionClickListener2(int kind, RoomFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (kind) {
            case 0: {
                // userId stays null when there is no gift player or no current gift, and that null
                // is passed on to showUserCard unchanged.
                Integer userId = null;
                GiftAnimController giftAnimController = this.fragment.giftPlayer;
                if (giftAnimController != null) {
                    RoomGiftCmd giftCmd = giftAnimController.currentGift;
                    if (giftCmd != null) {
                        userId = giftCmd.getUser_id();
                    }
                }
                this.fragment.showUserCard(userId);
                return;
            }
            case 1: {
                // Toggles the user's own mic. If the user already holds a seat, the seat number
                // goes to unbanMic with TOAST_ALT. Otherwise a seat is requested through takeMic
                // with TOAST_OTHER, and this includes the case where roomState is null.
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null) {
                    LoginUserBean user = this.fragment.getUser();
                    if (roomState.isUserOnMic(user != null ? Integer.valueOf(user.getId()) : null)) {
                        ChatRoomRtcController currentState = RoomFragment.roomState;
                        if (currentState != null) {
                            LoginUserBean currentUser = this.fragment.getUser();
                            this.fragment.unbanMic(currentState.getSeatNumber(currentUser != null ? Integer.valueOf(currentUser.getId()) : null), ShowToastAction.TOAST_ALT);
                        }
                        return;
                    }
                }
                RoomMicSeatController.takeMic$default(this.fragment.getGameViewModel(), 0, ShowToastAction.TOAST_OTHER, null, 13);
                return;
            }
            case 2:
                // Taps within 1000 ms of lastSeenTime are ignored. Kind 3 reads and writes the
                // same timestamp, so a tap on either button also blocks the other for a second.
                if (System.currentTimeMillis() - this.fragment.lastSeenTime > 1000) {
                    try {
                        Context context = this.fragment.requireContext();
                        MessageDialog messageDialog = new MessageDialog(context);
                        messageDialog.layoutMode = 1;
                        messageDialog.setTitle(ResourceUtils.getString(2131887278, null));
                        messageDialog.setMessage(ResourceUtils.getString(2131887279, null));
                        // The OK text is drawn in the gray theme color, and the cancel text in the
                        // main color.
                        messageDialog.okTextColor = KeyParamsBuilder.getAttrColor(this.fragment.requireContext(), com.prilevio.app.R.attr.text_color_gray);
                        messageDialog.cancelTextColor = KeyParamsBuilder.getAttrColor(this.fragment.requireContext(), com.prilevio.app.R.attr.text_color_main);
                        messageDialog.tipTextColor = KeyParamsBuilder.getAttrColor(this.fragment.requireContext(), com.prilevio.app.R.attr.theme_text_highlight);
                        messageDialog.setOkText(ResourceUtils.getString(2131887275, null));
                        messageDialog.setCancelText(ResourceUtils.getString(2131886518, null));
                        // Confirming runs RoomActionHandler kind 14 against this fragment.
                        messageDialog.onOkClick = new RoomActionHandler(14, this.fragment);
                        messageDialog.show();
                    } catch (Throwable e) {
                        // requireContext throws when the fragment is not attached. Any such
                        // failure is logged, and the timestamp below is still updated.
                        Logger2.logError(e);
                    }
                    this.fragment.lastSeenTime = System.currentTimeMillis();
                    return;
                }
                return;
            case 3:
                if (System.currentTimeMillis() - this.fragment.lastSeenTime > 1000) {
                    // Clears the mute state under the same shared 1000 ms throttle as kind 2.
                    this.fragment.setMuteState(false);
                    this.fragment.lastSeenTime = System.currentTimeMillis();
                    return;
                }
                return;
            case 4: {
                // Any gift-recipient dialog already held in micFragment is dismissed first, so
                // only one is open at a time.
                BaseDialogFragment baseDialogFragment = this.fragment.micFragment;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismiss();
                }
                GiftUserDialog giftUserDialog = new GiftUserDialog();
                ArrayList arrayList = null;
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null) {
                    LinkedHashSet linkedHashSet = roomState.micSeatSet;
                    if (linkedHashSet != null) {
                        // Copies micSeatSet into a new list, keeping its insertion order, and
                        // marks every user selected, so by default a gift goes to everyone on mic.
                        // The UserBean objects are the same ones held in the set, so their
                        // selected flag changes there too. With no roomState or no set, a null
                        // list is passed to setUsers.
                        arrayList = new ArrayList();
                        CollectionsKt.toCollection(linkedHashSet, arrayList);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((UserBean) it.next()).setSelected(true);
                        }
                    }
                }
                giftUserDialog.setUsers(arrayList);
                // Sending is handled by GiftSendToUsersAction. PanelActionTask kinds 12 and 13 are
                // attached as the view-ready and result hooks.
                giftUserDialog.listener = new GiftSendToUsersAction(this.fragment);
                giftUserDialog.onViewReady = new PanelActionTask(12, this.fragment);
                giftUserDialog.callback = new PanelActionTask(13, this.fragment);
                giftUserDialog.showSafely();
                this.fragment.micFragment = giftUserDialog;
                return;
            }
            case 5: {
                ChatRoomRtcController roomState = RoomFragment.roomState;
                // Opens the game list only after room detail has loaded. An earlier dialog held in
                // rankDialog is dismissed, and the new one replaces it.
                if (roomState != null && roomState.roomDetail != null) {
                    BaseDialogFragment baseDialogFragment2 = this.fragment.rankDialog;
                    if (baseDialogFragment2 != null) {
                        baseDialogFragment2.dismiss();
                    }
                    HomeGameFragment homeGameFragment = new HomeGameFragment();
                    // The item choice goes to RoomEventHandler2 kind 26, and PanelActionTask kind
                    // 10 runs when the list is destroyed.
                    homeGameFragment.setOnItemSelected(new RoomEventHandler2(26, this.fragment));
                    homeGameFragment.setDestroyCallback(new PanelActionTask(10, this.fragment));
                    homeGameFragment.showSafely();
                    this.fragment.rankDialog = homeGameFragment;
                    return;
                }
                return;
            }
            case 6:
                // The picked image comes back to ImageSendCallback kind 0, which shows it in chat
                // and sends it to the room group.
                ImagePickerHelper.launch(0.0f, 0.0f, false, null, new ImageSendCallback(this.fragment), 15);
                return;
            case 7:
                RoomFragment roomChatFragment = this.fragment;
                // Sends the typed text exactly as entered; no emptiness check is made at this
                // point.
                roomChatFragment.sendTextMessage(((HomeBinding) roomChatFragment.getBinding()).searchInput.getText().toString());
                return;
            case 8:
                RoomFragment roomChatFragment2 = this.fragment;
                roomChatFragment2.showEmojiPanel();
                return;
            case 9:
                this.fragment.showInputBar();
                return;
            case 10:
                RoomChatFragment gameFragment = this.fragment.getGameFragment();
                if (gameFragment != null) {
                    gameFragment.setPanelVisible(true);
                    return;
                }
                return;
            case 11:
                this.fragment.hideInputBar();
                return;
            case 12:
                GiftAnimController giftAnimController2 = this.fragment.giftPlayer;
                if (giftAnimController2 != null) {
                    RoomGiftCmd giftCmd = giftAnimController2.currentGift;
                    // Tapping the animation skips it, unless the current gift has uiType 3, in
                    // which case the tap is ignored. The skip also happens when no gift is
                    // current.
                    if (giftCmd != null && giftCmd.getUiType() == 3) {
                        return;
                    }
                }
                this.fragment.skipGiftAnim(false);
                return;
            case 13: {
                // The skip always happens. What follows applies only when roomState reports
                // creator or admin, or otherwise when the logged-in user is VIP. A null roomState
                // falls through to the VIP check.
                this.fragment.skipGiftAnim(true);
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState == null || !roomState.isCreatorOrAdmin()) {
                    LoginUserBean user2 = this.fragment.getUser();
                    boolean z = false;
                    if (user2 != null && VipLevelConfig.isVip(user2)) {
                        z = true;
                    }
                    if (!z) {
                        return;
                    }
                }
                ChatRoomRtcController currentState = RoomFragment.roomState;
                if (currentState != null) {
                    // 1800 * 1000L is 1,800,000 ms, or 30 minutes, computed as a long.
                    // lastFullScreenTime records when that period started.
                    currentState.animationDurationMs = 1800 * 1000L;
                    currentState.lastFullScreenTime = System.currentTimeMillis();
                }
                JsonUtils.showToast(ResourceUtils.getString(R.string.room_full_desc, null));
                return;
            }
            case 14:
                // Opens the room's ranking tabs, with roomId and index 1 passed as arguments.
                int i = this.fragment.roomId;
                RoomRankTabsFragment roomRankTabsFragment = new RoomRankTabsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("roomId", i);
                bundle.putInt("index", 1);
                roomRankTabsFragment.setArguments(bundle);
                this.fragment.rootStart(roomRankTabsFragment);
                return;
            case 15:
                // Identical to kind 14: ranking tabs for this room, opened at index 1.
                int i2 = this.fragment.roomId;
                RoomRankTabsFragment roomRankTabsFragment2 = new RoomRankTabsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("roomId", i2);
                bundle2.putInt("index", 1);
                roomRankTabsFragment2.setArguments(bundle2);
                this.fragment.rootStart(roomRankTabsFragment2);
                return;
            case 16: {
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null && roomState.roomDetail != null) {
                    // Reloads mic data before the room info sheet opens. The sheet is kept in
                    // giftDialog, and ClearFieldAction kind 1 nulls that field when the sheet
                    // calls back.
                    this.fragment.loadRoomMics();
                    RoomInfoFragment roomInfoFragment = new RoomInfoFragment();
                    roomInfoFragment.setArguments(new Bundle());
                    roomInfoFragment.callback = new ClearFieldAction(1, this.fragment);
                    roomInfoFragment.showSafely();
                    this.fragment.giftDialog = roomInfoFragment;
                    return;
                }
                return;
            }
            case 17: {
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null && roomState.roomDetail != null) {
                    // Loads the mic application list, refreshes the mic list and reloads room
                    // mics, in that order, before opening the dialog. The dialog is kept in
                    // chatDialog and cleared by ClearFieldAction kind 0.
                    this.fragment.loadApplyMicList();
                    this.fragment.refreshMicList();
                    this.fragment.loadRoomMics();
                    RoomInfoDialog roomInfoDialog = new RoomInfoDialog();
                    roomInfoDialog.setArguments(new Bundle());
                    roomInfoDialog.callback = new ClearFieldAction(0, this.fragment);
                    roomInfoDialog.showSafely();
                    this.fragment.chatDialog = roomInfoDialog;
                    return;
                }
                return;
            }
            case 18:
                this.fragment.handleBackPressed();
                return;
            case 19: {
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState == null) {
                    return;
                }
                RoomDetailBean roomDetailBean = roomState.roomDetail;
                if (roomDetailBean != null) {
                    // When is_favorite is true, this calls syncRoomLock; when it is false, it
                    // calls syncRoomMode. Nothing happens before room detail loads.
                    if (roomDetailBean.is_favorite()) {
                        this.fragment.syncRoomLock(null);
                        return;
                    }
                    this.fragment.syncRoomMode(null);
                    return;
                }
                return;
            }
            case 20: {
                Integer num = null;
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null) {
                    RoomDetailBean roomDetailBean2 = roomState.roomDetail;
                    num = roomDetailBean2 != null ? roomDetailBean2.getRoom_type() : null;
                }
                // Room types 1, 2 and 3 log the PublicRoom, PrivateRoom and FamilyRoom take-mic
                // events. A missing or other type logs nothing, and the seat request below runs in
                // every case.
                if (num == null || num.intValue() != 1) {
                    if (num == null || num.intValue() != 2) {
                        if (num != null && num.intValue() == 3) {
                            Analytics.trackEvent("Activity_Room_FamilyRoom_TakeMic_C");
                        }
                    } else {
                        Analytics.trackEvent("Activity_Room_PrivateRoom_TakeMic_C");
                    }
                } else {
                    Analytics.trackEvent("Activity_Room_PublicRoom_TakeMic_C");
                }
                RoomMicSeatController.takeMic$default(this.fragment.getGameViewModel(), 0, null, null, 15);
                return;
            }
            case 21:
                // Resets the mic seat controller's mode to 0.
                this.fragment.getGameViewModel().setMode(0);
                return;
            case 22: {
                ChatRoomRtcController roomState = RoomFragment.roomState;
                if (roomState != null) {
                    LoginUserBean user3 = this.fragment.getUser();
                    // Looks up the current user's seat and passes it to banMic with TOAST_DEFAULT.
                    // Nothing happens when roomState is null.
                    RoomFragment.banMic(roomState.getSeatNumber(user3 != null ? Integer.valueOf(user3.getId()) : null), this.fragment, ShowToastAction.TOAST_DEFAULT);
                    return;
                }
                return;
            }
            case 23:
                // The two-argument ImageSendCallback constructor selects kind 1, whose invoke
                // opens the gift panel.
                JsonUtils.runOnView(v, new ImageSendCallback(v, this.fragment));
                return;
            case 24:
                // The crystal box dialog is built only while the field is null, and later taps
                // reuse the same instance. ClearFieldAction kind 2 nulls the field again, so the
                // next tap after that builds a fresh one.
                if (this.fragment.crystalBoxDialog == null) {
                    CrystalBoxFragment crystalBoxFragment = new CrystalBoxFragment();
                    crystalBoxFragment.setArguments(new Bundle());
                    crystalBoxFragment.callback = new ClearFieldAction(2, this.fragment);
                    this.fragment.crystalBoxDialog = crystalBoxFragment;
                }
                BaseDialogFragment baseDialogFragment3 = this.fragment.crystalBoxDialog;
                if (baseDialogFragment3 != null) {
                    baseDialogFragment3.showSafely();
                    return;
                }
                return;
            case 25:
                // A new music player is created on every tap and stored in inviteFragment, which
                // ClearFieldAction kind 3 clears through its default branch.
                MusicPlayerFragment musicPlayerFragment = new MusicPlayerFragment();
                musicPlayerFragment.setArguments(new Bundle());
                musicPlayerFragment.callback = new ClearFieldAction(3, this.fragment);
                musicPlayerFragment.showSafely();
                this.fragment.inviteFragment = musicPlayerFragment;
                return;
            case 26:
                RoomVoteCmd voteCmd = this.fragment.voteCmd;
                // Shows the vote dialog only while a vote command is held.
                if (voteCmd != null) {
                    this.fragment.showVoteDialog(voteCmd.getVote_id());
                    return;
                }
                return;
            default:
                // Finishes every open activity that is not a MainActivity. It then calls exitRoom
                // and posts the value 2 on the MAIN_TAB_INDEX key.
                Iterator it2 = ActivityUtils.getActivityList().iterator();
                while (it2.hasNext()) {
                    Activity activity = (Activity) it2.next();
                    if (!(activity instanceof MainActivity)) {
                        activity.finish();
                    }
                }
                this.fragment.exitRoom();
                EventBus.post(EventBus2.key("MAIN_TAB_INDEX"), 2);
                return;
        }
    }
}
