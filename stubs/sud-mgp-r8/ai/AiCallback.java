// Stand-in for the SUD mini-game SDK's AI-manager request callback (not served; the AI service is not here), as the
// SDK's proxy command handler builds it (kind 0: a normal AI request, kind 1: an SSE request) and the request's
// OkHttp callback and core.download.ResultTask tell it: onResult(code, data, msg) (0 = success with the body, -1 = an
// HTTP error) or onError(code, msg). The game's listener is held weakly; if it is an AiCallback.Listener it is told.
package ai;

import java.lang.ref.WeakReference;

public class AiCallback {
    /** What a game's AI listener is told of one request's answer. */
    public interface Listener {
        void onAiResult(String requestId, String event, int code, String data, String msg);
    }

    public final WeakReference listener;
    public final String requestId;
    public final String event;
    public final int kind;

    public AiCallback(WeakReference listener, String requestId, String event, int kind) {
        this.listener = listener;
        this.requestId = requestId;
        this.event = event;
        this.kind = kind;
    }

    public void onResult(int code, String data, String msg) {
        Object target = listener == null ? null : listener.get();
        if (target instanceof Listener) {
            ((Listener) target).onAiResult(requestId, event, code, data, msg);
        }
    }

    public void onError(int code, String msg) {
        onResult(code, null, msg);
    }
}
