/*
 * Two-stage callback for an asynchronous room request. Kind 0 configures the request, installing a
 * kind 1 copy of itself as onSuccess and a UiEventHandler as onError. Kind 1, on success, sets the
 * cached room detail's model to 1, calls closeKtvMode on the fragment's room, and then runs the
 * optional action passed in. The fragment and that action pass unchanged from the first instance
 * to the second.
 */
package app.ktv.game;

import app.room.RoomFragment;
import app.liveroom.ChatRoomRtcController;
import app.room.game.UiEventHandler;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class RoomModelCallback implements Function1 {

    public final int kind;

    public final KtvGameFragment fragment;

    public RoomModelCallback(KtvGameFragment ktvGameFragment, Function0 function0, int i) {
        this.kind = i;
        this.fragment = ktvGameFragment;
        this.onSuccess = function0;
    }

    public final Function0 onSuccess;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RoomModelCallback(this.fragment, this.onSuccess, 1);
                // Errors go to a UiEventHandler with code 18, so on failure none of the kind 1
                // steps below run.
                requestAsync.onError = new UiEventHandler(18);
                return Unit.INSTANCE;
            default:
                ApiResponse it = (ApiResponse) obj;
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                    if (roomDetailBean != null) {
                        // The cached room detail is changed in place, and only when both the
                        // shared controller and its detail exist.
                        roomDetailBean.setRoom_model(1);
                    }
                }
                RoomFragment roomFragment = this.fragment.chatRoom;
                if (roomFragment != null) {
                    roomFragment.closeKtvMode();
                }
                // The caller's action runs last, after the room state and the room fragment have
                // been updated; a null action is skipped.
                Function0 function0 = this.onSuccess;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
