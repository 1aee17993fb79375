/*
 * Bridges callback-style APIs to Kotlin coroutines. One object can serve as a generic result
 * callback, an IM SDK value or plain callback, or a Retrofit callback, and each callback ends with
 * a single resumeWith on the held continuation. Most failures are turned into ordinary values,
 * null or an int, rather than exceptions. Only the Retrofit paths resume with a Kotlin failure.
 */
package app.room;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import app.chat.ResultCallback;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.HttpException;
import util.ErrorToast;

/**
 * Resumes a suspended continuation from IM SDK and HTTP callbacks; {@code type} selects how results are mapped.
 */
public final class ImCallback implements ResultCallback, V2TIMValueCallback, Callback, V2TIMCallback {
    /**
     * Set by the creator. The values 0 to 3 and 5 have their own branches below, and any other
     * value takes the default branches.
     */
    public final int type;
    public final Continuation continuation;

    public ImCallback(CancellableContinuation continuation, int i) {
        this.type = i;
        this.continuation = continuation;
    }

    @Override
    public void onError(Throwable th) {
        // Both branches show the error toast and resume with null, so the coroutine gets null
        // rather than an exception, whatever the type.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "throwable");
                ErrorToast.show(th);
                this.continuation.resumeWith(null);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "throwable");
                ErrorToast.show(th);
                this.continuation.resumeWith(null);
                return;
        }
    }

    @Override
    public void onFailure(Call httpCall, Throwable th) {
        Intrinsics.checkNotNullParameter(httpCall, "call");
        // A network failure resumes with a Result failure, so the suspended caller rethrows th.
        this.continuation.resumeWith(ResultKt.createFailure(th));
    }

    @Override
    public void onResponse(Call httpCall, Response httpResponse) {
        Object result;
        Intrinsics.checkNotNullParameter(httpCall, "call");
        // Any unsuccessful response becomes an HttpException failure. A successful one resumes
        // with its body, which Retrofit may return as null.
        if (httpResponse.isSuccessful()) {
            result = httpResponse.body();
        } else {
            result = ResultKt.createFailure(new HttpException(httpResponse));
        }
        this.continuation.resumeWith(result);
    }

    @Override
    public void onError(int i, String str) {
        Continuation continuation = this.continuation;
        // Types 2 and 3 turn an IM error into 0, and type 5 passes the SDK error code through, so
        // code 42 resumes with 42. Every other type resumes with null.
        switch (this.type) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "desc");
                continuation.resumeWith(0);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(str, "desc");
                continuation.resumeWith(0);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(str, "desc");
                continuation.resumeWith(Integer.valueOf(i));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "desc");
                continuation.resumeWith(null);
                return;
        }
    }

    @Override
    public void onSuccess() {
        // The no-value success callback resumes with 0 for every type.
        this.continuation.resumeWith(0);
    }

    @Override
    public void onSuccess(Object obj) {
        Continuation continuation = this.continuation;
        switch (this.type) {
            case 0:
                continuation.resumeWith((String) obj);
                return;
            case 1:
                continuation.resumeWith((String) obj);
                return;
            case 2:
                // Types 2 and 3 narrow the SDK number by casting its long value to int, so large
                // values wrap. For example, 4294967297 becomes 1.
                continuation.resumeWith(Integer.valueOf((int) ((Number) obj).longValue()));
                return;
            case 3:
                continuation.resumeWith(Integer.valueOf((int) ((Number) obj).longValue()));
                return;
            default:
                // Any other type expects a V2TIMConversationResult and resumes with its
                // conversation list.
                V2TIMConversationResult v2TIMConversationResult = (V2TIMConversationResult) obj;
                Intrinsics.checkNotNullParameter(v2TIMConversationResult, "v2TIMConversationResult");
                continuation.resumeWith(v2TIMConversationResult.getConversationList());
                return;
        }
    }
}
