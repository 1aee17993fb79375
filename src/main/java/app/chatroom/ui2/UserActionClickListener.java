/*
 * Runs the buttons of a user card shown in a room: lock the seat mic, set a tribe elder role, make
 * an admin or change the seat state, kick, unban, ban or remove from a mic seat, and mention the
 * user. Role buttons choose their request by room type: tribe rooms call RoomApi.setElder through
 * GiftApi.instance with the room's family id, and other rooms go through the room fragment.
 * Requests and seat actions get callbacks that close the card when they fire, while the lock, kick
 * and mention buttons close it at once.
 */
package app.chatroom.ui2;

import android.view.View;

import app.api.GiftApi;
import app.api.RoomApi;
import topic.bus.EventBus;
import topic.bus.EventBus2;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.room.RoomRequest;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import request.RequestLauncher;
import util.DebouncingClickListener;

public final class UserActionClickListener extends DebouncingClickListener {
    /**
     * Selects the button: 0 lock mic, 1 elder or admin, 2 elder or seat state, 3 kick, 4 unban
     * mic, 5 ban mic, 6 remove from mic, any other value mention.
     */
    public final int kind;
    public final UserCardFragment fragment;

    public UserActionClickListener(UserCardFragment userCardFragment, int i) {
        this.kind = i;
        this.fragment = userCardFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        UserBean userBean;
        RoomDetailBean roomDetailBean;
        RoomDetailBean roomDetailBean2;
        RoomDetailBean roomDetailBean3;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                UserCardFragment userCardFragment = this.fragment;
                UserBean userBean2 = userCardFragment.user;
                // Without a user nothing happens; without a room fragment the card still closes.
                if (userBean2 != null) {
                    RoomFragment roomChatFragment = userCardFragment.chatRoom;
                    if (roomChatFragment != null) {
                        roomChatFragment.lockSeatMic(userBean2.userId());
                    }
                    userCardFragment.dismiss();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                UserCardFragment userCardFragment2 = this.fragment;
                // Tribe rooms set the elder role with value 1, and a missing room state or detail
                // sends family id 0.
                if (chatRoomRtcController != null && (roomDetailBean = chatRoomRtcController.roomDetail) != null && roomDetailBean.isTribeRoom()) {
                    UserBean userBean3 = userCardFragment2.user;
                    if (userBean3 != null) {
                        ApiClient apiClient = GiftApi.instance;
                        RoomApi roomApi = RoomApi.INSTANCE;
                        int userId = userBean3.userId();
                        ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                        // The request is launched on the card fragment, and
                        // DismissResponseCallback kind 1 installs the dismiss-on-success and error
                        // logging handlers.
                        RequestLauncher.launch(apiClient.executeAsync(roomApi.setElder(userId, (chatRoomRtcController2 == null || (roomDetailBean3 = chatRoomRtcController2.roomDetail) == null) ? 0 : roomDetailBean3.getFamily_id(), 1), new DismissResponseCallback(userCardFragment2, 1)), userCardFragment2);
                        return;
                    }
                    return;
                }
                // Other rooms call operateAdmin with the room fragment's roomId and value 1;
                // RoomRequest 9 wraps the DismissAction2 callback, and this request is launched on
                // the room fragment rather than the card.
                UserBean userBean4 = userCardFragment2.user;
                if (userBean4 != null) {
                    RoomFragment roomChatFragment2 = userCardFragment2.chatRoom;
                    if (roomChatFragment2 != null) {
                        int userId2 = userBean4.userId();
                        DismissAction2 dismissAction2 = new DismissAction2(userCardFragment2, 0);
                        RoomApi roomApi2 = RoomApi.INSTANCE;
                        RequestLauncher.launch(roomApi2.executeAsync(roomApi2.operateAdmin(roomChatFragment2.roomId, userId2, 1), new RoomRequest(9, dismissAction2, null)), roomChatFragment2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                UserCardFragment userCardFragment3 = this.fragment;
                // Same split as kind 1, but the tribe request passes 2 and uses
                // DismissResponseCallback kind 3, whose error handler is loggerAlt.
                if (chatRoomRtcController3 != null && (roomDetailBean2 = chatRoomRtcController3.roomDetail) != null && roomDetailBean2.isTribeRoom()) {
                    UserBean userBean5 = userCardFragment3.user;
                    if (userBean5 != null) {
                        ApiClient apiClient2 = GiftApi.instance;
                        RoomApi roomApi3 = RoomApi.INSTANCE;
                        int userId3 = userBean5.userId();
                        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                        RequestLauncher.launch(apiClient2.executeAsync(roomApi3.setElder(userId3, (chatRoomRtcController4 == null || (roomDetailBean = chatRoomRtcController4.roomDetail) == null) ? 0 : roomDetailBean.getFamily_id(), 2), new DismissResponseCallback(userCardFragment3, 3)), userCardFragment3);
                        return;
                    }
                    return;
                }
                // Other rooms change the user's seat state through the room fragment, and the
                // DismissAction2 callback closes the card.
                userBean = userCardFragment3.user;
                if (userBean != null) {
                    RoomFragment roomChatFragment3 = userCardFragment3.chatRoom;
                    if (roomChatFragment3 != null) {
                        roomChatFragment3.changeSeatState(userBean.userId(), new DismissAction2(userCardFragment3, 1));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                UserCardFragment userCardFragment4 = this.fragment;
                // The card closes before the kick confirmation, which is shown only when a user is
                // set.
                userCardFragment4.dismiss();
                if (userCardFragment4.user != null) {
                    userCardFragment4.showKickConfirmDialog();
                    return;
                }
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
                if (chatRoomRtcController5 != null) {
                    UserCardFragment userCardFragment5 = this.fragment;
                    // getSeatNumber maps the card's stored seatNumber through the room state;
                    // kinds 5 and 6 do the same before banning or removing.
                    int seatNumber = chatRoomRtcController5.getSeatNumber(userCardFragment5.seatNumber);
                    RoomFragment roomChatFragment4 = userCardFragment5.chatRoom;
                    if (roomChatFragment4 != null) {
                        roomChatFragment4.unbanMic(seatNumber, new DismissAction2(userCardFragment5, 2));
                        return;
                    }
                    return;
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
                if (chatRoomRtcController6 != null) {
                    UserCardFragment userCardFragment6 = this.fragment;
                    int seatNumber2 = chatRoomRtcController6.getSeatNumber(userCardFragment6.seatNumber);
                    RoomFragment roomChatFragment5 = userCardFragment6.chatRoom;
                    if (roomChatFragment5 != null) {
                        // The static banMic takes the seat before the room fragment.
                        RoomFragment.banMic(seatNumber2, roomChatFragment5, new DismissAction2(userCardFragment6, 3));
                        return;
                    }
                    return;
                }
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController7 = RoomFragment.roomState;
                if (chatRoomRtcController7 != null) {
                    UserCardFragment userCardFragment7 = this.fragment;
                    int seatNumber3 = chatRoomRtcController7.getSeatNumber(userCardFragment7.seatNumber);
                    RoomFragment roomChatFragment6 = userCardFragment7.chatRoom;
                    if (roomChatFragment6 != null) {
                        roomChatFragment6.removeFromMic(seatNumber3, new DismissAction2(userCardFragment7, 4));
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                UserCardFragment userCardFragment8 = this.fragment;
                UserBean userBean6 = userCardFragment8.user;
                if (userBean6 != null) {
                    // Closes the card, then posts the user on the USER_AT event.
                    userCardFragment8.dismiss();
                    EventBus.post(EventBus2.event("USER_AT"), userBean6);
                    return;
                }
                return;
        }
    }
}
