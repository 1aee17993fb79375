// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the base of a game's speech recognizer: the game's
// audio comes in through pushAudio; startASR/stopASR say whether the game wants recognition.
package tech.renlefen.mgp.asr.base;

import java.nio.ByteBuffer;

import tech.renlefen.mgp.asr.base.model.InitASRParamModel;
import tech.renlefen.mgp.logger.SudLogger;

public abstract class BaseRealSudASRImpl {
    public final InitASRParamModel initASRParamModel;
    public volatile boolean isIntentRunning;
    public String mLanguage;

    public BaseRealSudASRImpl(InitASRParamModel initASRParamModel) {
        this.initASRParamModel = initASRParamModel;
    }

    public abstract void pushAudio(ByteBuffer data, int dataLength);

    public void startASR(String language) {
        mLanguage = language;
        isIntentRunning = true;
    }

    public void stopASR() {
        isIntentRunning = false;
    }

    public void displayException(Exception e) {
        SudLogger.e("SudMGP ASR", String.valueOf(e));
    }
}
