package sdk.callbacks;

import sud.asr.AsrRecognizeCallback;
import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

/**
 * A recognised text of the game's speech recognition, run on the UI thread (CallbackHub's Tencent ASR
 * listener): kind 0 a segment result, 1 a slice result. It is logged under the recognizer's tag (the SDK
 * stand-in has no result hook to hand it to).
 */
public final class UiTaskText implements Runnable {
    public final AsrRecognizeCallback callback;
    public final String text;
    public final int kind;

    public UiTaskText(AsrRecognizeCallback callback, String text, int kind) {
        this.callback = callback;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void run() {
        String message = (kind == 0 ? "tcc asr onSegmentSuccess:" : "tcc asr onSliceSuccess:") + text;
        LogUtils.file("TxRealSudASRImpl", message);
        Object session = callback.getSession();
        SudLogger.d(session instanceof TencentAsrSession ? ((TencentAsrSession) session).getTag() : "TxRealSudASRImpl", message);
    }
}
