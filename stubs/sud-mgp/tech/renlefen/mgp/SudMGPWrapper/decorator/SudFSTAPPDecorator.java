// Stand-in for SudMGPWrapper of the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game
// engine are not served by any registry and the games cannot run here): the app's notifications to the game: each notifyAPP*
// builds the state's JSON and hands it to the loaded game (ISudFSTAPP.notifyStateChange); with no game set, nothing
// is sent.
package tech.renlefen.mgp.SudMGPWrapper.decorator;

import android.view.View;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

/**
 * Holds one loaded game and forwards the app's lifecycle calls and state notices to it, packing
 * each notice's arguments in call order into a LinkedHashMap that Gson turns into JSON; destroyMG
 * drops the held game, so each later forwarding call does nothing until setISudFSTAPP is called
 * again.
 */
public class SudFSTAPPDecorator {
    private ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public ISudFSTAPP getISudFSTAPP() {
        return iSudFSTAPP;
    }

    public View getGameView() {
        return iSudFSTAPP != null ? iSudFSTAPP.getGameView() : null;
    }

    public void notifyStateChange(String state, Map<String, Object> data, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.notifyStateChange(state, new Gson().toJson(data), listener);
        }
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        notifyStateChange("app_common_self_in",
                map("isIn", isIn, "seatIndex", seatIndex, "isSeatRandom", isSeatRandom, "teamId", teamId), null);
    }

    public void notifyAPPCommonSelfReady(boolean isReady) {
        notifyStateChange("app_common_self_ready", map("isReady", isReady), null);
    }

    public void notifyAPPCommonSelfPlaying(boolean isPlaying, String reportGameInfoExtras, String reportGameInfoKey) {
        notifyStateChange("app_common_self_playing", map("isPlaying", isPlaying,
                "reportGameInfoExtras", reportGameInfoExtras, "reportGameInfoKey", reportGameInfoKey), null);
    }

    public void notifyAPPCommonSelfCaptain(String curCaptainUID) {
        notifyStateChange("app_common_self_captain", map("curCaptainUID", curCaptainUID), null);
    }

    public void notifyAPPCommonSelfEnd() {
        notifyStateChange("app_common_self_end", map(), null);
    }

    public void notifyAPPCommonOpenBgMusic(boolean isOpen) {
        notifyStateChange("app_common_open_bg_music", map("isOpen", isOpen), null);
    }

    public void notifyAPPCommonOpenSound(boolean isOpen) {
        notifyStateChange("app_common_open_sound", map("isOpen", isOpen), null);
    }

    public void notifyAPPCommonSelfTextHitState(boolean isHit, String keyWord, String text, String wordType,
                                                List<String> keyWordList, List<String> numberList) {
        notifyStateChange("app_common_self_text_hit", map("isHit", isHit, "keyWord", keyWord, "text", text,
                "wordType", wordType, "keyWordList", keyWordList, "numberList", numberList), null);
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.updateCode(code, listener);
        }
    }

    public void startMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.startMG();
        }
    }

    public void pauseMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.pauseMG();
        }
    }

    public void playMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.playMG();
        }
    }

    public void stopMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.stopMG();
        }
    }

    public void destroyMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
        }
    }
}
