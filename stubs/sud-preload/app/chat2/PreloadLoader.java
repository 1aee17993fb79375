// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as the preload's ISudListenerGetMGInfo (app.game.StageHolder, kinds other than 16) uses them:
// the preload task of one game. active: the preload still wants answers; fail ends it with the error; stageLoader
// loads the game's engine once its info is known.
package app.chat2;

public class PreloadLoader {
    public static final String TAG = "SudPreloadLoader";

    public boolean active = true;
    public int errorCode;
    public String errorMessage;
    public final StageLoader stageLoader = new StageLoader();

    /** Ends the preload with the error: later answers are dropped. */
    public void fail(int code, String message) {
        active = false;
        errorCode = code;
        errorMessage = message;
    }

    /** Goes on with the game's package once its engine is loaded; no package server is here, so the preload ends. */
    public void loadPackage(tech.renlefen.mgp.core.GameInfo gameInfo) {
        fail(-1, "no game package service");
    }

    /** Loads a game engine (1 or 5) and tells the listener; no engine can run here, so nothing is loaded. */
    public static class StageLoader {
        public void loadEngine(int engine, Object listener) {
        }
    }
}
