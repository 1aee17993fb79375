// Stand-in for the SUD mini-game SDK (renamed here to tech.renlefen.mgp; the SDK and its game engine are not served
// by any registry and the games cannot run here): the SDK entry. initSDK succeeds at once (on the main
// thread); loadMG gives a game whose view is empty and which asks the app, as a real game does when it starts, for
// its view information and configuration, then reports that it has started. No game logic runs.
package tech.renlefen.mgp.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SudMGP {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final ISudCfg CFG = new ISudCfg() {
        private boolean showLoadingGameBg = true;
        private boolean showCustomLoading;
        private final Map<String, String> advanced = new HashMap<>();

        @Override
        public void setShowLoadingGameBg(boolean show) {
            showLoadingGameBg = show;
        }

        @Override
        public boolean getShowLoadingGameBg() {
            return showLoadingGameBg;
        }

        @Override
        public void setShowCustomLoading(boolean show) {
            showCustomLoading = show;
        }

        @Override
        public boolean getShowCustomLoading() {
            return showCustomLoading;
        }

        @Override
        public Map<String, String> getAdvancedConfigMap() {
            return advanced;
        }
    };

    private static boolean initialized;

    public static String getVersion() {
        return "standin";
    }

    public static ISudCfg getCfg() {
        return CFG;
    }

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv, ISudListenerInitSDK listener) {
        if (context == null || appId == null || appId.isEmpty()) {
            if (listener != null) {
                MAIN.post(() -> listener.onFailure(-1, "initSDK params error"));
            }
            return;
        }
        initialized = true;
        if (listener != null) {
            MAIN.post(listener::onSuccess);
        }
    }

    public static boolean uninitSDK() {
        initialized = false;
        return true;
    }

    /** The loaded game, or null when the SDK is not initialized or the parameters are incomplete. */
    public static ISudFSTAPP loadMG(SudLoadMGParamModel model, ISudFSMMG fsmMG) {
        if (!initialized || model == null || model.activity == null || model.roomId == null || model.userId == null
                || fsmMG == null) {
            return null;
        }
        return new StandInGame(model, fsmMG);
    }
}
