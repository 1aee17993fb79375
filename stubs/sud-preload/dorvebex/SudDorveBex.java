// Stand-in for the SUD mini-game SDK's custom-command bridge manager (SudDorveBexMgr; not served, the games cannot run
// here), as its game-command task (core.download.UnzipTask, other modes) reads it: whether the game object is ready
// and the action waiting for that, whether the bridge was initialized, the game's bridge listener, and the command
// contexts awaiting a reply.
package dorvebex;

import java.util.HashMap;

import app.room.gift.ReloadAction;
import sud.bridge.SudFsmBridge;

public class SudDorveBex {
    public static final String TAG = "SudMGP SudDorveBex";

    public boolean gameObjectReady;
    public ReloadAction pendingReadyAction;
    public SudFsmBridge bridgeListener;
    public final HashMap<Long, Boolean> activeContexts = new HashMap<>();

    /** The bridge was initialized: a game listener is attached. */
    public boolean isInitialized() {
        return bridgeListener != null;
    }
}
