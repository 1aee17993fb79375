/*
 * Adapts Tencent IM SDK callbacks to an optional ResultCallback, with the type code choosing how
 * errors are wrapped. Codes 0, 2 and any unlisted code report through onError2 with an Exception
 * or IOException built from the description, while codes 1 and 3 report through onError with an
 * ApiException. Successful results are passed on unchanged. When the callback is null, results are
 * dropped, though code 0 still logs its error.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.IOException;
import net.ellazo.ApiException;
import util.Logger2;
import kotlin.jvm.internal.Intrinsics;

public final class ImCallback implements V2TIMCallback, V2TIMSendCallback, V2TIMValueCallback {
    /**
     * Chooses the error wrapping in onError and whether onSuccess(Object) null-checks the message.
     */
    public final int type;
    public final ResultCallback callback;

    public ImCallback(int type, ResultCallback resultCallback) {
        this.type = type;
        this.callback = resultCallback;
    }

    private final void handleStatus(int status) {
    }

    private final void handleProgress(int progress) {
    }

    @Override
    public final void onError(int code, String desc) {
        switch (this.type) {
            case 0:
                // Code 0 joins code and description with "|", so code 10 with "timeout" gives the
                // message "10|timeout"; it also logs the failure.
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onError2(new Exception(code + "|" + desc));
                }
                Logger2.log("deleteConversation onError:" + desc + "|code:" + code);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResultCallback resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    // ApiException keeps the code, as a string, apart from the description instead
                    // of merging them into one message.
                    resultCallback2.onError(new ApiException(String.valueOf(code), desc));
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResultCallback resultCallback3 = this.callback;
                if (resultCallback3 != null) {
                    resultCallback3.onError2(new IOException(code + "|" + desc));
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResultCallback resultCallback4 = this.callback;
                if (resultCallback4 != null) {
                    resultCallback4.onError(new ApiException(String.valueOf(code), desc));
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(desc, "desc");
                ResultCallback resultCallback5 = this.callback;
                if (resultCallback5 != null) {
                    // The fallback drops the numeric code and passes only the description.
                    resultCallback5.onError2(new IOException(desc));
                }
                return;
        }
    }

    @Override
    public void onProgress(int progress) {
        int currentType = this.type;
    }

    @Override
    public void onSuccess() {
        // The no-argument success carries no value, so null is forwarded, and the log line
        // follows.
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
        Logger2.log("deleteConversation onSuccess");
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast comes before the switch, so a value that is not a message fails here for every
        // type.
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        switch (this.type) {
            case 1:
                // Codes 1 and 3 reject a null message, while code 2 and unlisted codes forward it
                // even when null.
                Intrinsics.checkNotNullParameter(v2TIMMessage, "v2TIMMessage");
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(v2TIMMessage);
                    return;
                }
                return;
            case 2:
                ResultCallback resultCallback2 = this.callback;
                if (resultCallback2 != null) {
                    resultCallback2.onSuccess(v2TIMMessage);
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(v2TIMMessage, "v2TIMMessage");
                ResultCallback resultCallback3 = this.callback;
                if (resultCallback3 != null) {
                    resultCallback3.onSuccess(v2TIMMessage);
                    return;
                }
                return;
            default:
                ResultCallback resultCallback4 = this.callback;
                if (resultCallback4 != null) {
                    resultCallback4.onSuccess(v2TIMMessage);
                    return;
                }
                return;
        }
    }
}
