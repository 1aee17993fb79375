/*
 * Bridges callback-style network responses to a suspended coroutine for two room edits, one for
 * the avatar and one for the report text. Kinds 1 and 3 (the default) receive a request's
 * ResponseCallbacks. They install a success handler of kind 0 or 2 and a ResultCallback for
 * errors, all sharing the same continuation and value. On success, kind 0 writes the value into
 * the room detail's avatar and kind 2 writes it into its report. Both then resume the
 * continuation.
 */
package app.room;

import app.liveroom.ChatRoomRtcController;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import net.ellazo.ResponseCallbacks;

public final class RoomUpdateCallback implements Function1 {
    public final int kind;
    public final CancellableContinuation continuation;
    /**
     * The new avatar or report string, handed from the installer to the success handler it
     * creates.
     */
    public final String value;

    public RoomUpdateCallback(String str, CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.value = str;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                ChatRoomRtcController roomState = RoomFragment.roomState;
                // The local room detail is updated only when roomState and its detail exist. The
                // continuation resumes either way, so the waiting coroutine is released even when
                // no room is loaded.
                if (roomState != null) {
                    RoomDetailBean roomDetailBean = roomState.roomDetail;
                    if (roomDetailBean != null) {
                        roomDetailBean.setRoom_avatar(this.value);
                    }
                }
                // Resumes with the Integer 1 as the raw result. The response body is not read.
                this.continuation.resumeWith(1);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                // The cast requires the continuation to be a CancellableContinuationImpl. Any
                // other implementation throws ClassCastException here.
                CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) this.continuation;
                callbacks.onSuccess = new RoomUpdateCallback(this.value, cancellableContinuation, 0);
                // Avatar errors go to ResultCallback kind 9; report errors below go to kind 28.
                // Both are given the same continuation.
                callbacks.onError = new ResultCallback(cancellableContinuation, 9);
                return Unit.INSTANCE;
            case 2:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                ChatRoomRtcController roomState2 = RoomFragment.roomState;
                if (roomState2 != null) {
                    RoomDetailBean roomDetailBean2 = roomState2.roomDetail;
                    if (roomDetailBean2 != null) {
                        roomDetailBean2.setRoom_report(this.value);
                    }
                }
                this.continuation.resumeWith(1);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 acts as the installer for the report update.
            default:
                ResponseCallbacks callbacks2 = (ResponseCallbacks) obj;
                CancellableContinuationImpl cancellableContinuation2 = (CancellableContinuationImpl) this.continuation;
                callbacks2.onSuccess = new RoomUpdateCallback(this.value, cancellableContinuation2, 2);
                callbacks2.onError = new ResultCallback(cancellableContinuation2, 28);
                return Unit.INSTANCE;
        }
    }
}
