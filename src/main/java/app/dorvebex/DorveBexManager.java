/*
 * Connects the host activity to a Unity player that runs behind a bound service, reached through
 * the binder field. Startup is gated by flags: bindUnityService needs no binder, no destroy, a
 * started game and a foreground display, and createUnityPlayer also needs the binder and acts only
 * until unityReady is set. Display changes from the app-state manager push the foreground flag to
 * the service and retry both steps. Custom commands travel both ways as JSON carrying a ctx_id:
 * outgoing ones park their callback in pendingCallbacks until the reply arrives, and incoming game
 * commands are recorded in pendingCommands so each can be answered once.
 */
package app.dorvebex;

import app.level.CallbackHub;

import util.ViewFinder;

import unity.service.UnityAidlInterface;

import graphics.BitmapPoolProvider;

import app.appstate.AppStateListener;
import app.appstate.AppStateManager;
import app.appstate.AppStateRegistry;
import app.appstate.IdCounter;

import app.connection.UnityServiceConnection;

import text.StringFormat;

import app.sudgame.SudGameState;

import app.surface.SurfaceHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.Surface;
import android.widget.FrameLayout;

import java.util.HashMap;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.ISudListenerNotifyStateChange;
import tech.renlefen.mgp.engine.hub.real.unitymp.service.SudUnityService;
import tech.renlefen.mgp.logger.SudLogger;
import analytics.Analytics;

public final class DorveBexManager implements AppStateListener {
    public final Activity activity;
    public final FrameLayout container;
    public static final String TAG = Analytics.concatTag("SudMGP ", DorveBexManager.class.getSimpleName());
    public DorveBexListener listener = null;
    public String launchParams;
    /**
     * sendAppCustomCommand increments this before each use, so every outgoing command gets a fresh
     * id.
     */
    public final IdCounter contextIdCounter = new IdCounter();
    /**
     * Filled by sendAppCustomCommand and drained by AppCommandCallbackTask when Unity replies with
     * the same ctx_id.
     */
    public final HashMap<Long, ISudListenerNotifyStateChange> pendingCallbacks = new HashMap<>();
    /**
     * Filled by UnityCommandTask for each game command and consumed by
     * sendGameCustomCommandCallback.
     */
    public final HashMap<Long, Boolean> pendingCommands = new HashMap<>();
    public final UnityServiceConnection serviceConnection = new UnityServiceConnection(this, 1);
    /**
     * Binder handed to the service so Unity can call back into this manager.
     */
    public final UnityListenerStub callbackStub = new UnityListenerStub(this);
    /**
     * Null until the service connects; each call into the service checks it first.
     */
    public UnityAidlInterface binder;
    public SurfaceHelper surfaceHelper;
    public Surface surface;
    public boolean gameStarted;
    /**
     * Set by UnityListenerStub.onUnityCreated; once true, createUnityPlayer only logs.
     */
    public boolean unityReady;
    /**
     * Set when the game reports its GameObject ready; both command senders refuse to send before
     * that.
     */
    public boolean gameObjectReady = false;
    public CallbackHub startCallback = null;
    public boolean destroyed = false;
    /**
     * resumed, soundEnabled and surface are replayed to the service when the player reports it was
     * created.
     */
    public boolean resumed = true;
    public boolean soundEnabled = true;

    public DorveBexManager(Activity activity, FrameLayout container, DorveBexListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        String stateTag = AppStateManager.TAG;
        AppStateManager manager = AppStateRegistry.manager;
        // Re-register so this bridge is listed only once
        manager.listeners.remove(this);
        manager.listeners.add(this);
    }

    /**
     * Pushes the foreground flag to the service first, then retries binding and player creation;
     * each of those returns early when its own preconditions fail.
     */
    public void onAppDisplayChanged(int appDisplayState) {
        LogUtils.file("SudUnityMPBridgeMgr", "onAppDisplayChanged:".concat(StringFormat.displayStateName(appDisplayState)));
        SudLogger.d(TAG, "onAppDisplayChanged:".concat(StringFormat.displayStateName(appDisplayState)));
        notifyForeground();
        if (isForeground()) {
            bindUnityService();
            createUnityPlayer();
        }
    }

    /**
     * Only display states 1 and 3 count as foreground; every other value returns false.
     */
    public static boolean isForeground() {
        String stateTag = AppStateManager.TAG;
        int state = AppStateRegistry.manager.displayState;
        if (state == 3) {
            return true;
        }
        if (state == 1) {
            return true;
        }
        return false;
    }

    /**
     * Ready means a listener is set and its handle is nonzero. The listener is cast to
     * SudGameState, so it must be that type.
     */
    public final boolean isListenerReady() {
        DorveBexListener listener = this.listener;
        if (listener != null) {
            if (((SudGameState) listener).handle != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the current surface, which may be null, to the service. Errors are logged and
     * swallowed, and a null binder is only logged.
     */
    public static void applySurface(DorveBexManager dorveBexManager) {
        UnityAidlInterface unityAidlInterface = dorveBexManager.binder;
        if (unityAidlInterface != null) {
            try {
                unityAidlInterface.setSurface(dorveBexManager.surface);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                String str = "callSetSurface error:" + LogUtils.getErrorInfo(e);
                SudLogger.d(TAG, str);
                BitmapPoolProvider.fileError(e, new StringBuilder().append("callSetSurface error:"), "SudUnityMPBridgeMgr");
                return;
            }
        }
        LogUtils.file("SudUnityMPBridgeMgr", "callSetSurface mBinder is null");
    }

    public final void notifyForeground() {
        if (binder == null) {
            String msg = "callIsForeground but mBinder is null";
            SudLogger.d(TAG, msg);
            LogUtils.file("SudUnityMPBridgeMgr", msg);
        } else {
            try {
                binder.setForeground(isForeground());
            } catch (Exception e) {
                e.printStackTrace();
                String str = "callIsForeground error:" + LogUtils.getErrorInfo(e);
                SudLogger.d(TAG, str);
                BitmapPoolProvider.fileError(e, new StringBuilder().append("callIsForeground error:"), "SudUnityMPBridgeMgr");
            }
        }
    }

    /**
     * Binding happens only when there is no binder yet, destroy has not been called, the game has
     * started and the display is foreground.
     */
    public final void bindUnityService() {
        if (binder == null && !destroyed && gameStarted) {
            if (!isForeground()) {
                String msg = "bindUnityService not the foreground";
                SudLogger.d(TAG, msg);
                LogUtils.file("SudUnityMPBridgeMgr", msg);
                return;
            }

            SudLogger.d(TAG, "bindUnityService");
            LogUtils.file("SudUnityMPBridgeMgr", "bindUnityService");

            Intent intent = new Intent(activity, SudUnityService.class);
            // Starting the service before binding keeps it alive after an unbind, and
            // BIND_AUTO_CREATE creates it if it is not running.
            activity.startService(intent);
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        } else {
            // Logs which precondition blocked the bind.
            boolean _isCalledDestroyMG = destroyed;
            SudLogger.d(TAG, "bindUnityService intecept mBinder:" + binder + " _isCalledDestroyMG:" + _isCalledDestroyMG + " isCallStartGame:" + gameStarted);
            LogUtils.file("SudUnityMPBridgeMgr", "bindUnityService intecept mBinder:" + binder + " _isCalledDestroyMG:" + _isCalledDestroyMG + " isCallStartGame:" + gameStarted);
        }
    }

    /**
     * Sends an app-initiated command to Unity's SudMGSDK object. An off-UI-thread call is only
     * logged and still proceeds. Each refusal is reported through onFailure with code -1, or as a
     * warning when no callback was given.
     */
    public void sendAppCustomCommand(String state, String dataJson, ISudListenerNotifyStateChange callback) throws RemoteException {
        String tag = TAG;
        SudLogger.d(tag, "sendAppCustomCommandEvent");
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(tag, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }

        if (!gameObjectReady) {
            SudLogger.d(tag, "SudMGSDK GameObject not ready");
            LogUtils.file("SudUnityMPBridgeMgr", "sendAppCustomCommandEvent GameObjectNotReady!!!" + " state:" + state + "  dataJson:" + dataJson);
            if (callback != null) {
                callback.onFailure(-1, ViewFinder.errorMessage("SudMGSDK GameObject not ready"));
            } else {
                SudLogger.w(tag, "SudMGSDK GameObject not ready");
            }
            return;
        }

        boolean checkMG = isListenerReady();
        if (!checkMG) {
            LogUtils.file("SudUnityMPBridgeMgr", "error sendAppCustomCommandEvent checkMG " + " _sudDorveBexListener:" + this.listener + "  state:" + state + "  dataJson:" + dataJson);
            if (callback != null) {
                callback.onFailure(-1, ViewFinder.errorMessage("please call init"));
            } else {
                SudLogger.w(tag, "please call init");
            }
            return;
        }

        // Pre-increment: a counter value of 4 gives id 5, which is stored back before use.
        IdCounter idCounter = contextIdCounter;
        long contextId = idCounter.value + 1L;
        idCounter.value = contextId;

        // The callback is registered before the message goes out, so the reply task can find it by
        // id.
        if (callback != null) {
            pendingCallbacks.put(contextId, callback);
        }

        // If building the JSON throws, the empty string is what gets sent.
        String dataJsonParam = "";
        try {
            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("ctx_id", contextId);
            dataJsonObject.put("state", state);
            dataJsonObject.put("data_json", dataJson);
            dataJsonParam = dataJsonObject.toString();
        } catch (Exception e) {
        }

        // With no binder nothing is sent, and any callback registered above stays in
        // pendingCallbacks.
        if (binder != null) {
            LogUtils.file("SudUnityMPBridgeMgr", "callUnitySendMessage data:" + dataJsonParam);
            binder.sendMessage("SudMGSDK", "OnAppCustomCommandEvent", dataJsonParam);
        }
    }

    /**
     * Answers a command the game sent, identified by its ctx_id. Every refusal returns silently
     * with only a log, because there is no caller callback to notify.
     */
    public void sendGameCustomCommandCallback(long contextId, boolean isSuccess, String state, String dataJson) throws RemoteException {
        SudLogger.d(TAG, "sendGameCustomCommandCallback:" + contextId);
        String tag = TAG;
        if (!ThreadUtils.checkUIThread()) {
            SudLogger.e(tag, "sendAppCustomCommandEvent, please call in UI/Main Thread");
        }

        if (!gameObjectReady) {
            String msg = "SudMGSDK GameObject not ready";
            SudLogger.w(tag, msg);
            LogUtils.file("SudUnityMPBridgeMgr", msg);
            return;
        }

        boolean checkMG = isListenerReady();
        if (!checkMG) {
            String msg = "please call init";
            SudLogger.w(tag, msg);
            LogUtils.file("SudUnityMPBridgeMgr", msg);
            return;
        }

        // Reading and then removing means a second answer for the same id finds null and is
        // dropped.
        Boolean remove = pendingCommands.get(contextId);
        pendingCommands.remove(contextId);
        // Only answer commands that the game actually sent
        if (remove == null || !remove) {
            return;
        }

        // Same envelope as the outgoing command, plus is_success.
        String dataJsonParam = "";
        try {
            JSONObject dataJsonObject = new JSONObject();
            dataJsonObject.put("ctx_id", contextId);
            dataJsonObject.put("is_success", isSuccess);
            dataJsonObject.put("state", state);
            dataJsonObject.put("data_json", dataJson);

            dataJsonParam = dataJsonObject.toString();
        } catch (Exception e) {
        }

        if (binder != null) {
            LogUtils.file("SudUnityMPBridgeMgr", "callUnitySendMessage data:" + dataJsonParam);
            binder.sendMessage("SudMGSDK", "OnGameCustomCommandCallback", dataJsonParam);
        }
    }

    /**
     * Checks run in order, and the first failing one chooses the log message. With the game
     * started, a binder, a foreground display, no destroy and unityReady false, createPlayer is
     * called with launchParams. Once unityReady is true, repeat calls only log.
     */
    public final void createUnityPlayer() {
        String msg;
        if (!gameStarted) {
            msg = "callCreateUnityPlayer but no call startGame";
        } else if (binder == null) {
            msg = "callCreateUnityPlayer but mBinder is null";
        } else if (!isForeground()) {
            msg = "callCreateUnityPlayer not the foreground";
        } else if (destroyed) {
            msg = "callCreateUnityPlayer but _isCalledDestroyMG";
        } else if (!unityReady) {
            try {
                binder.createPlayer(launchParams);
            } catch (Exception e) {
                e.printStackTrace();
                SudLogger.d(TAG, "callCreateUnityPlayer error:" + LogUtils.getErrorInfo(e));
                BitmapPoolProvider.fileError(e, new StringBuilder().append("callCreateUnityPlayer error:"), "SudUnityMPBridgeMgr");
            }
            return;
        } else {
            msg = "callCreateUnityPlayer but UnityPlayer is Ready";
        }

        SudLogger.d(TAG, msg);
        LogUtils.file("SudUnityMPBridgeMgr", msg);
    }
}
