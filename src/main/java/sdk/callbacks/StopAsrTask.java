package sdk.callbacks;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

/**
 * TccSudASRImpl's stop task, run on its executor once stopASR has detached the PCM source: the Tencent ASR
 * client stops the recognition and is released.
 */
public final class StopAsrTask implements Runnable {
    public final TccSudASRImpl asr;
    public final int kind;

    public StopAsrTask(TccSudASRImpl asr, int kind) {
        this.asr = asr;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogUtils.file("TxRealSudASRImpl", "tcc asr stop");
        SudLogger.d(asr.logTag, "tcc asr stop");
        try {
            asr.aaiClient.stopAudioRecognize();
            asr.aaiClient.release();
        } catch (Exception e) {
            asr.displayException(e);
        }
    }
}
