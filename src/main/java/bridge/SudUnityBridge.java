package bridge;

import java.util.HashMap;

import org.json.JSONObject;

import com.unity3d.player.UnityPlayer;

import counters.ContextCounter;

import player.UnityPlayerManager;

import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;

/**
 * The link between the app and the game running in the Unity player: the game instance listening (listener),
 * the callbacks of commands sent to the game by ctx id (pendingCallbacks), the game's open state requests
 * (stateHandles), and whether the game's SudMGSDK object is ready.
 */
public final class SudUnityBridge {
    public static final SudUnityBridge INSTANCE = new SudUnityBridge();
    public static final String TAG = "SudMGP SudUnityBridge";

    public Object listener;
    public Object activeHandle;
    public boolean gameObjectReady;
    public final ContextCounter counter = new ContextCounter();
    public final HashMap<Long, ISudListenerNotifyStateChange> pendingCallbacks = new HashMap<>();
    public final HashMap<Long, Object> stateHandles = new HashMap<>();

    private SudUnityBridge() {
    }

    /** A game instance is listening. */
    public boolean checkMG() {
        return listener != null;
    }

    /** Answers the game's state request ctxId with the app's result, when a player is there to take it. */
    public void dispatchResult(long ctxId, boolean success, String state, String dataJson) {
        stateHandles.remove(ctxId);
        String message = "";
        try {
            JSONObject json = new JSONObject();
            json.put("ctx_id", ctxId);
            json.put("state", state);
            json.put("success", success);
            json.put("data_json", dataJson);
            message = json.toString();
        } catch (Exception e) {
            SudLogger.e(TAG, e.toString());
        }
        if (UnityPlayerManager.INSTANCE.player != null) {
            UnityPlayer.UnitySendMessage("SudMGSDK", "OnAppStateHandleResult", message);
        }
    }
}
