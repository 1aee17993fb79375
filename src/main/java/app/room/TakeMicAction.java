/*
 * Handles microphone seat actions in a room, with the kind fixed by the constructor used:
 * (RoomFragment, int, Function0) gives kind 0, (int, RoomFragment, Function0) gives kind 1, and
 * (RoomMicSeatController, int, RoomFragment) gives kind 2. Kind 0 pushes a seat update for the
 * login user to the shared RoomFragment.roomState controller, tidies the chat, tracks an event and
 * clears the fragment's pending flag. Kind 1 removes the user from the controller's mic queue set
 * and refreshes the info dialog. Both run the optional callback. Kind 2 stores the int on a seat
 * controller and calls RoomFragment.applyMic.
 */
package app.room;

import android.view.View;

import com.prilevio.common.im.NoticeMessageBean;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.HeadgearBean;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomMicCmd;
import com.prilevio.common.net.bean.UserBean;

import java.util.AbstractCollection;

import adapter.BaseListAdapter;
import analytics.Analytics;
import app.chatroom.ui2.RoomInfoDialog;
import app.liveroom.ChatRoomRtcController;
import app.liveroom.RoomMicSeatController;
import app.room2.RoomChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* kind 0: take-mic succeeded, kind 1: leave-mic succeeded, kind 2: mic seat clicked. */
public final class TakeMicAction implements Function1<Object, Object> {
    public final int kind;
    /**
     * In kinds 0 and 1 this is the user's id; in kind 2 it is the value copied into the seat
     * controller's mode.
     */
    public final int userId;
    public final RoomFragment roomPresenter;
    /**
     * This holds a Function0 for kinds 0 and 1 and a RoomMicSeatController for kind 2; each branch
     * casts it accordingly.
     */
    public final Object callback;

    /**
     * The int comes first here, and that argument order selects kind 1 rather than kind 0.
     */
    public TakeMicAction(int i, RoomFragment roomFragment, Function0 function0) {
        this.kind = 1;
        this.userId = i;
        this.roomPresenter = roomFragment;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    RoomFragment roomPresenter = this.roomPresenter;
                    Integer roomType = null;
                    if (chatRoomRtcController != null) {
                        LoginUserBean loginUser = roomPresenter.getLoginUser();
                        HeadgearBean headgear = loginUser != null ? loginUser.getHeadgear() : null;
                        int roomId = roomPresenter.roomId;
                        LoginUserBean loginUser2 = roomPresenter.getLoginUser();
                        UserBean userBean = loginUser2 != null ? loginUser2.toUserBean() : null;
                        int userId = this.userId;
                        // The command carries the login user's headgear and user bean, both null
                        // when no user is logged in, together with the fragment's room id and this
                        // user id.
                        chatRoomRtcController.onMicUpdate(new RoomMicCmd(headgear, roomId, userId, 1, 0, 0, userBean, 48, null));
                    }
                    Function0 function0 = (Function0) this.callback;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    RoomChatFragment gameFragment = roomPresenter.getGameFragment();
                    if (gameFragment != null && RoomFragment.roomState != null) {
                        BaseListAdapter adapter = gameFragment.getAdapter();
                        NoticeMessageBean noticeMessageBean = new NoticeMessageBean();
                        noticeMessageBean.setType_msg(4);
                        // remove drops the list entry equal to a fresh type-4 notice, so which
                        // entry matches depends on NoticeMessageBean's equality; nothing is
                        // removed without both a chat fragment and a controller.
                        adapter.remove(noticeMessageBean);
                    }
                    ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                    if (chatRoomRtcController2 != null) {
                        RoomDetailBean roomDetailBean = chatRoomRtcController2.roomDetail;
                        if (roomDetailBean != null) {
                            roomType = roomDetailBean.getRoom_type();
                        }
                    }
                    // Room types 1, 2 and 3 send the public, private and family take-mic events; a
                    // null or other type sends none.
                    if (roomType != null && roomType.intValue() == 1) {
                        Analytics.trackEvent("Activity_Room_PublicRoom_TakeMic");
                    } else if (roomType != null && roomType.intValue() == 2) {
                        Analytics.trackEvent("Activity_Room_PrivateRoom_TakeMic");
                    } else if (roomType != null && roomType.intValue() == 3) {
                        Analytics.trackEvent("Activity_Room_FamilyRoom_TakeMic");
                    }
                    // The pending flag is cleared last and only on this path.
                    roomPresenter.takeMicPending = false;
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ApiResponse apiResponse2 = (ApiResponse) obj;
                    ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                    if (chatRoomRtcController3 != null) {
                        AbstractCollection list = chatRoomRtcController3.micQueueSet;
                        if (list != null) {
                            int userId = this.userId;
                            // Removal matches by equality against a UserBean that carries only the
                            // user id, so it relies on UserBean's equality; nothing happens when
                            // the controller or set is null.
                            list.remove(new UserBean(null, null, null, null, 0, userId, 0, null, null, 0L, 0L, 0,
                                    false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null,
                                    null, null, null, null, 0, null, 0, 0, -33, 15, null));
                        }
                    }
                    // The open info dialog, if any, redraws its member list after the queue
                    // change.
                    RoomInfoDialog roomInfoDialog = this.roomPresenter.chatDialog;
                    if (roomInfoDialog != null) {
                        roomInfoDialog.updateMemberList();
                    }
                    Function0 function02 = (Function0) this.callback;
                    if (function02 != null) {
                        function02.invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((RoomMicSeatController) this.callback).mode = this.userId;
                RoomFragment.applyMic(this.roomPresenter);
                return Unit.INSTANCE;
        }
    }

    public TakeMicAction(RoomFragment roomFragment, int i, Function0 function0) {
        this.kind = 0;
        this.roomPresenter = roomFragment;
        this.userId = i;
        this.callback = function0;
    }

    public TakeMicAction(RoomMicSeatController roomMicSeatController, int i, RoomFragment roomFragment) {
        this.kind = 2;
        this.callback = roomMicSeatController;
        this.userId = i;
        this.roomPresenter = roomFragment;
    }
}
