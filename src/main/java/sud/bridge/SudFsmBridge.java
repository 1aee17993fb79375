/*
 * Implements the host side of a mini-game that runs on an embedded Unity player, working through a
 * shared bridge singleton and the UnityPlayerManager singleton. A state notification is first
 * stored in the proxy state manager. It is then sent to Unity as JSON with ctx_id, state and
 * data_json, and any listener is parked under a newly incremented context id. The lifecycle calls
 * pause, resume or tear down the player; destroyMG runs only once and notifies the game before
 * detaching everything. Game and player state queries read from the proxy state manager and return
 * "" once it is cleared.
 */
package sud.bridge;

import util.ViewFinder;

import counters.ContextCounter;

import logging.LogBuilder;

import app.proxy.ProxyCallback;
import app.proxy.ProxyStateManager;

import playback.PlayerHolder;
import player.UnityPlayerManager;

import bridge.SudUnityBridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.nio.ByteBuffer;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.logger.SudLogger;
import tech.unity3d.core.IUnityCore;
import analytics.Analytics;

public final class SudFsmBridge implements ISudFSTAPP {
    public static final String logTag = Analytics.concatTag("SudMGP ", SudFsmBridge.class.getSimpleName());
    public PlayerHolder bridgeListener;
    public final Activity activity;
    public final FrameLayout container;
    public final ISudFSMMG fsmMg;
    /**
     * Cleared by destroyMG; every use below checks it for null first.
     */
    public ProxyCallback gameHandle;
    public final long mgId;
    /**
     * Ensures the teardown in destroyMG runs only once; updateCode also does nothing once it is
     * set.
     */
    public boolean destroyed = false;
    /**
     * Only read when building the destroy notification, together with gamePath.
     */
    public int frameworkType = 4;
    public String gamePath = "";

    public SudFsmBridge(Activity activity, long j, ISudFSMMG iSudFSMMG, FrameLayout frameLayout, ProxyStateManager proxyStateManager) {
        this.activity = activity;
        this.container = frameLayout;
        this.mgId = j;
        this.fsmMg = iSudFSMMG;
        this.gameHandle = proxyStateManager;
    }

    /**
     * Loads unity-dex.jar from the given directory in a new DexClassLoader, creates UnityCoreImpl
     * by reflection and returns its version. For example, "/data/game" loads
     * "/data/game/unity-dex.jar". The same directory also serves as the optimized-output and
     * native-library path. Any failure, such as a missing jar or class, prints the stack trace and
     * returns null.
     */
    public final String loadUnityVersion(String str) {
        try {
            String str3 = str + File.separator + "unity-dex.jar";
            DexClassLoader dexClassLoader = new DexClassLoader(str3, str, str, SudFsmBridge.class.getClassLoader());
            IUnityCore iUnityCore = (IUnityCore) dexClassLoader.loadClass("tech.unity3d.core.UnityCoreImpl").getConstructor(null).newInstance(null);
            return iUnityCore.getVersion();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final boolean destroyMG() {
        // Later calls return true at once, so the teardown below happens only once.
        if (this.destroyed) {
            return true;
        }
        this.destroyed = true;
        String str = logTag;
        SudLogger.d(str, "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "_destroyMGInternal");
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame");
        SudLogger.d(str, "notifyDestroyGame");
        String string = "";
        try {
            // If building the JSON fails, the destroy notification still goes out with an empty
            // payload.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("mgId", this.mgId);
            jSONObject.put("unityFrameworkType", this.frameworkType);
            jSONObject.put("gamePath", this.gamePath);
            string = jSONObject.toString();
        } catch (Exception e) {
            SudLogger.e(str, e.toString());
        }
        LogUtils.file("UnityRealSudFSTAPPImpl", "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        SudLogger.d(str, "notifyDestroyGame kApp2MgStateNotifyDestroyGame");
        // The notification is sent while the bridge and player are still attached; they are
        // detached below.
        notifyStateChange("a2ms-notify-destroy-game", string, new StateChangeLogger(1));
        ViewTreeObserver viewTreeObserver = this.container.getViewTreeObserver();
        UnityPlayerManager playerManager = UnityPlayerManager.INSTANCE;
        viewTreeObserver.removeOnWindowFocusChangeListener(playerManager);
        SudUnityBridge sudDorveBex = SudUnityBridge.INSTANCE;
        // The shared bridge is cleared only if it still points at this instance, so a later
        // registration survives. Pending listeners and handles are dropped without being called.
        if (sudDorveBex.listener == this) {
            sudDorveBex.listener = null;
            sudDorveBex.pendingCallbacks.clear();
            sudDorveBex.stateHandles.clear();
            sudDorveBex.activeHandle = null;
        }
        PlayerHolder holder = playerManager.holder;
        if (holder != null) {
            // Detaches the view the holder had attached, then forgets it.
            holder.detach(playerManager.attached);
            playerManager.attached = null;
        }
        UnityPlayer focusPlayer = playerManager.player;
        if (focusPlayer != null) {
            // Loss of focus is reported before the player is paused and released.
            focusPlayer.windowFocusChanged(false);
        }
        UnityPlayer pausePlayer = playerManager.player;
        if (pausePlayer != null) {
            pausePlayer.pause();
        }
        playerManager.release();
        ProxyCallback handle = this.gameHandle;
        if (handle != null) {
            // The FSM is read from a reference that may already be empty; onGameDestroyed runs
            // only if it is still there.
            ISudFSMMG fsmmg = (ISudFSMMG) ((ProxyStateManager) handle).fsmRef.get();
            if (fsmmg != null) {
                fsmmg.onGameDestroyed();
            }
            this.gameHandle = null;
        }
        return true;
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final String getGameState(String str) {
        ProxyCallback handle = this.gameHandle;
        if (handle == null) {
            return "";
        }
        String str2 = (String) ((ProxyStateManager) handle).gameStates.get(str);
        // A missing state key gives "{}", while a cleared handle gives "".
        return str2 == null ? "{}" : str2;
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final View getGameView() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "Unity runtime");
        SudLogger.d(logTag, "Unity runtime");
        return this.container;
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final String getPlayerState(String str, String str2) {
        ProxyCallback handle = this.gameHandle;
        return handle == null ? "" : ((ProxyStateManager) handle).getPlayerState(str, str2);
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void notifyStateChange(String str, String str2, ISudListenerNotifyStateChange iSudListenerNotifyStateChange) {
        ProxyCallback handle = this.gameHandle;
        if (handle != null) {
            ((ProxyStateManager) handle).stateValues.put(str, str2);
        }
        SudUnityBridge sudDorveBex = SudUnityBridge.INSTANCE;
        sudDorveBex.getClass();
        String str3 = SudUnityBridge.TAG;
        SudLogger.d(str3, "sendAppCustomCommandEvent");
        String string = "";
        // Off the main thread only an error is logged, and sending still goes ahead.
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(str3, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }
        boolean z = sudDorveBex.gameObjectReady;
        if (z) {
            if (sudDorveBex.checkMG()) {
                ContextCounter counter = sudDorveBex.counter;
                // Each send gets the next counter value as its ctx_id. For example, counter 5
                // becomes 6, and the listener is parked under 6 to wait for the game's reply.
                long j = counter.value + 1;
                counter.value = j;
                if (iSudListenerNotifyStateChange != null) {
                    sudDorveBex.pendingCallbacks.put(j, iSudListenerNotifyStateChange);
                }
                string = "";
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("ctx_id", j);
                    jSONObject.put("state", str);
                    jSONObject.put("data_json", str2);
                    string = jSONObject.toString();
                } catch (Exception unused) {
                }
                // With no player nothing is sent, but the listener stays registered under its id.
                if (UnityPlayerManager.INSTANCE.player != null) {
                    LogUtils.file("SudUnityPlayerMgr", "unitySendMessage data:" + string);
                    UnityPlayer.UnitySendMessage("SudMGSDK", "OnAppCustomCommandEvent", string);
                }
                return;
            }
            StringBuilder sb = LogBuilder.of("error sendAppCustomCommandEvent checkMG  _sudDorveBexListener:");
            sb.append(sudDorveBex.listener);
            sb.append("  state:");
            sb.append(str);
            sb.append("  dataJson:");
            sb.append(str2);
            LogUtils.file("SudDorveBexMgr", sb.toString());
            // Both failure paths set a message and then either warn when no listener was given or
            // fall through to the shared onFailure call.
            string = "please call init";
            if (iSudListenerNotifyStateChange == null) {
                SudLogger.w(str3, "please call init");
                return;
            }
        } else {
            LogUtils.file("SudDorveBexMgr", "error sendAppCustomCommandEvent _sudMGSDKGameObjectReady state:" + str + "  dataJson:" + str2);
            string = "SudMGSDK GameObject not ready";
            if (iSudListenerNotifyStateChange == null) {
                SudLogger.w(str3, "SudMGSDK GameObject not ready");
                return;
            }
        }
        // Reached only on a failure path with a non-null listener; code -1 marks a failure that
        // happened locally.
        iSudListenerNotifyStateChange.onFailure(-1, ViewFinder.message(string));
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void pauseMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "pauseMG");
        SudLogger.d(logTag, "pauseMG");
        // Pausing notifies the game before pausing the player, while playMG resumes first and then
        // notifies, so the player is running whenever either message is sent.
        notifyStateChange("a2ms-notify-pause-game", "{}", null);
        UnityPlayer unityPlayer = UnityPlayerManager.INSTANCE.player;
        if (unityPlayer != null) {
            unityPlayer.pause();
        }
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void playMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "playMG");
        SudLogger.d(logTag, "playMG");
        UnityPlayer unityPlayer = UnityPlayerManager.INSTANCE.player;
        if (unityPlayer != null) {
            unityPlayer.resume();
        }
        notifyStateChange("a2ms-notify-resume-game", "{}", null);
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void pushAudio(ByteBuffer byteBuffer, int i) {
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void reloadMG() {
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void startMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "startMG");
        SudLogger.d(logTag, "startMG");
        UnityPlayer unityPlayer = UnityPlayerManager.INSTANCE.player;
        // Only resumes the player; unlike playMG, no notification is sent.
        if (unityPlayer != null) {
            unityPlayer.resume();
        }
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void stopMG() {
        LogUtils.file("UnityRealSudFSTAPPImpl", "stopMG");
        SudLogger.d(logTag, "stopMG");
        UnityPlayerManager.INSTANCE.getClass();
    }

    @Override // tech.renlefen.mgp.core.ISudFSTAPP
    public final void updateCode(String str, ISudListenerNotifyStateChange iSudListenerNotifyStateChange) {
        // After destroy, code updates are ignored and the listener is never called.
        if (this.destroyed) {
            return;
        }
        ProxyCallback handle = this.gameHandle;
        if (handle != null) {
            ((ProxyStateManager) handle).code = str;
        }
        String string = "";
        try {
            JSONObject jSONObject = new JSONObject();
            // The payload always reports ret_code 0 and "success" along with the new code.
            jSONObject.put("ret_code", 0);
            jSONObject.put("ret_msg", "success");
            jSONObject.put("code", str);
            string = jSONObject.toString();
        } catch (Exception e) {
            SudLogger.e(logTag, e.toString());
        }
        notifyStateChange("a2ms-update-code", string, iSudListenerNotifyStateChange);
    }
}
