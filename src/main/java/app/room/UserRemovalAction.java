/*
 * Runs as a Kotlin Function0 that clears one user, by id, out of the room's mic state held in the
 * static RoomFragment.roomState. The mic seat and queue are left first, through RoomFragment's
 * helpers. Next the user is removed from the controller's three user collections, and last the
 * room dialog's lists are refreshed. Every step checks for null, so with no room state only the
 * dialog refresh runs.
 */
package app.room;

import com.prilevio.common.net.bean.UserBean;

import java.util.AbstractCollection;

import app.chatroom.ui2.RoomInfoDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.liveroom.ChatRoomRtcController;

/**
 * Takes a user off the mic seat and queue, drops them from the room's user sets and refreshes the room dialog.
 */
public final class UserRemovalAction implements Function0 {
    public final int userId;
    public final RoomFragment fragment;

    public UserRemovalAction(int i, RoomFragment roomFragment) {
        this.userId = i;
        this.fragment = roomFragment;
    }

    @Override
    public final Object invoke() {
        // roomState is static and is read again before each step rather than held once, so each
        // step sees the value current at that point.
        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
        int i = this.userId;
        RoomFragment roomFragment = this.fragment;
        if (chatRoomRtcController != null && chatRoomRtcController.isUserOnMic(i)) {
            ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
            Intrinsics.checkNotNull(chatRoomRtcController2);
            // The seat number is read while the user still counts as on the mic, before any of the
            // removals below.
            int seatNumber = chatRoomRtcController2.getSeatNumber(i);
            RoomFragment.removeFromMic(roomFragment, seatNumber, null, 6);
        }
        ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
        if (chatRoomRtcController3 != null && chatRoomRtcController3.isUserInMicQueue(i)) {
            RoomFragment.changeSeatState(roomFragment, i, null, 6);
        }
        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
        if (chatRoomRtcController4 != null) {
            AbstractCollection abstractCollection = chatRoomRtcController4.micQueueSet;
            if (abstractCollection != null) {
                // remove relies on equals. A bean built with only the user id set therefore
                // removes a stored entry only if UserBean equality matches on that id.
                abstractCollection.remove(new UserBean(null, null, null, null, 0, i, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
            }
        }
        ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
        if (chatRoomRtcController5 != null) {
            AbstractCollection abstractCollection2 = chatRoomRtcController5.micListeners;
            if (abstractCollection2 != null) {
                abstractCollection2.remove(new UserBean(null, null, null, null, 0, i, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
            }
        }
        ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
        if (chatRoomRtcController6 != null) {
            AbstractCollection abstractCollection3 = chatRoomRtcController6.micSeatSet;
            if (abstractCollection3 != null) {
                abstractCollection3.remove(new UserBean(null, null, null, null, 0, i, 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -33, 15, null));
            }
        }
        RoomInfoDialog roomInfoDialog = roomFragment.chatDialog;
        if (roomInfoDialog != null) {
            // The online and member lists are refreshed whenever the dialog exists. The speaker
            // list is refreshed only while the dialog is visible.
            roomInfoDialog.updateOnlineList();
        }
        RoomInfoDialog roomInfoDialog2 = roomFragment.chatDialog;
        if (roomInfoDialog2 != null && roomInfoDialog2.isVisible()) {
            roomInfoDialog2.refreshSpeakerList();
        }
        RoomInfoDialog roomInfoDialog3 = roomFragment.chatDialog;
        if (roomInfoDialog3 != null) {
            roomInfoDialog3.updateMemberList();
        }
        return Unit.INSTANCE;
    }
}
