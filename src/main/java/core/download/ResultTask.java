package core.download;

import ai.AiCallback;

/**
 * Hands an AI request's outcome to its callback; StageHolder posts it to the UI thread when the request ends
 * (kind 1: onResult(code, data, msg)). Not rx.internal.ResultTask, a different class under the same simple name.
 */
public final class ResultTask implements Runnable {
    public final AiCallback callback;
    public final int code;
    public final String data;
    public final String msg;
    public final int kind;

    public ResultTask(AiCallback callback, int code, String data, String msg, int kind) {
        this.callback = callback;
        this.code = code;
        this.data = data;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(code, data, msg);
        }
    }
}
