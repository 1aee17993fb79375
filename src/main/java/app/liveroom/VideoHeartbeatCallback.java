/*
 * Handles replies to a video heartbeat request. Mode 0 receives the ResponseCallbacks builder and
 * installs RankCallback mode 1 for success, which passes the raw ApiResponse to the
 * ResultCallback, and this class's mode 1 for failures. On failure, the error is logged and
 * forwarded, then DelayedRoomReset is launched in the controller's scope.
 */
package app.liveroom;

import app.chat.ResultCallback;

import util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class VideoHeartbeatCallback implements Function1 {
    /**
     * May be null. The success path and the failure path both skip it in that case.
     */
    public final ResultCallback callback;
    // Selects which of the merged callbacks invoke() runs.
    public final int classId;
    public final ChatRoomRtcController room;

    public VideoHeartbeatCallback(ResultCallback resultCallback, ChatRoomRtcController chatRoomRtcController, int i) {
        this.classId = i;
        this.callback = resultCallback;
        this.room = chatRoomRtcController;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ChatRoomRtcController chatRoomRtcController = this.room;
        final ResultCallback resultCallback = this.callback;
        switch (this.classId) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                responseCallbacks.onSuccess = new RankCallback(1, resultCallback);
                responseCallbacks.onError = new VideoHeartbeatCallback(resultCallback, chatRoomRtcController, 1);
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Logger2.error("videoHeartLoop onFailure:" + th.getLocalizedMessage());
                if (resultCallback != null) {
                    resultCallback.onError2(th);
                }
                CoroutineScope coroutineContext = chatRoomRtcController.coroutineContext;
                // The launched job is stored in roomJob, so the controller holds a handle to this
                // delayed reset.
                chatRoomRtcController.roomJob = CoroutineLauncher.launch(3, null, new DelayedRoomReset(chatRoomRtcController, null), coroutineContext);
                return unit;
        }
    }
}
