/*
 * Handles the reply to a request that carries a video URL. Mode 0 receives the ResponseCallbacks
 * builder and installs mode 1 for success and RankCallback mode 0 for errors, which forwards the
 * error and shows a toast. On success, the URL is recorded with the login user's id on the
 * controller in RoomFragment.roomState, which is not necessarily the one held here. The
 * ApiResponse then goes to the ResultCallback.
 */
package app.liveroom;

import app.room.RoomFragment;

import app.chat.ResultCallback;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;

public final class RoomUpdateCallback implements Function1 {
    /**
     * Carried unchanged into the success handler so it can be recorded once the request succeeds.
     */
    public final String videoUrl;
    public final ResultCallback callback;
    // Selects which of the merged callbacks invoke() runs.
    public final int classId;
    public final ChatRoomRtcController room;

    public RoomUpdateCallback(String str, ChatRoomRtcController chatRoomRtcController, ResultCallback resultCallback, int i) {
        this.classId = i;
        this.videoUrl = str;
        this.room = chatRoomRtcController;
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                responseCallbacks.onSuccess = new RoomUpdateCallback(this.videoUrl, this.room, this.callback, 1);
                responseCallbacks.onError = new RankCallback(0, this.callback);
                return Unit.INSTANCE;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                ChatRoomRtcController activeController = RoomFragment.roomState;
                if (activeController != null) {
                    LoginUserBean loginUser = this.room.getLoginUser();
                    // The login user comes from this callback's own controller. When it is null,
                    // the URL is recorded with a null operator id.
                    activeController.updateVideoInfo(loginUser != null ? Integer.valueOf(loginUser.getId()) : null, this.videoUrl);
                }
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(apiResponse);
                }
                return Unit.INSTANCE;
        }
    }
}
