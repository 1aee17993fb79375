package callback;

import com.prilevio.common.net.bean.ApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import net.ellazo.ResponseCallbacks;

/**
 * Request callbacks that resume a suspended caller: kind 0 configures the request (success resumes
 * with the response data, an error with null); kind 1 is that success handler, kind 2 the error
 * handler. Kind 8 (the tribe detail a group names) configures like kind 0.
 */
public final class ContinuationCallback implements Function1 {
    public final CancellableContinuation continuation;
    public final int kind;

    public ContinuationCallback(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1: {
                ApiResponse response = (ApiResponse) value;
                continuation.resumeWith(response != null ? response.getData() : null);
                break;
            }
            case 2:
                continuation.resumeWith(null);
                break;
            default: {
                ResponseCallbacks callbacks = (ResponseCallbacks) value;
                callbacks.onSuccess = new ContinuationCallback(continuation, 1);
                callbacks.onError = new ContinuationCallback(continuation, 2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
