/*
 * Passes the outcome of a Tencent IM operation or message send on to an optional ResultCallback.
 * Errors always go through onError2 as an IOException: type 0 puts the numeric code into the
 * message, and any other type uses only the description. Success passes the sent message, or null
 * when the SDK gives no value.
 */
package app.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class MessageSendCallback implements V2TIMCallback, V2TIMSendCallback {
    public final int type;
    public final ResultCallback callback;

    public MessageSendCallback(int type, ResultCallback resultCallback) {
        this.type = type;
        this.callback = resultCallback;
    }

    @Override
    public final void onError(int code, String desc) {
        int currentType = this.type;
        ResultCallback resultCallback = this.callback;
        switch (currentType) {
            case 0:
                Intrinsics.checkNotNullParameter(desc, "desc");
                if (resultCallback != null) {
                    // Code 10 with "timeout" becomes "10:timeout", joined with a colon.
                    resultCallback.onError2(new IOException(code + ":" + desc));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(desc, "desc");
                if (resultCallback != null) {
                    resultCallback.onError2(new IOException(desc));
                    return;
                }
                return;
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess() {
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(null);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        // The message must be non-null; a null one throws before the callback is reached.
        Intrinsics.checkNotNullParameter(v2TIMMessage, "message");
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(v2TIMMessage);
        }
    }
}
