// Stand-in for the SUD mini-game SDK's UnityMPRealSudFSTAPPImpl (not served; the Unity game engine cannot run here),
// as its merged callers read it (app.level.CallbackHub notifyGameReady, app.dorvebex.UnityCommandTask and
// DorveBexManager, sud.bridge.StateChangeLogger): the loaded game's state and the notification to the game. No game
// runs here, so a notification is answered with a failure.
package app.sudgame;

import app.proxy.ProxyCallback;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;

public class SudGameState {
    public static final String TAG = "UnityMPRealSudFSTAPPImpl";

    public boolean loaded;
    public boolean destroyed;
    public long gameId;
    public String unityFrameworkType;
    public String gamePath;
    /** The native bridge handle; 0 until the game engine is initialized. */
    public long handle;
    public ProxyCallback proxyCallback;
    public Object owner;

    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (listener != null) {
            listener.onFailure(-1, "no game engine: " + state);
        }
    }
}
