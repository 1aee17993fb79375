/*
 * Routes game commands and state updates to an ISudFSMMG listener held through a weak reference.
 * dispatchCommand rejects modules other than game and player, sends a state name that has a
 * registered GameCommandHandler to that handler, and stores every other one through
 * dispatchStateChange in gameStates or in per-user playerStates before notifying the listener. The
 * session fields hold values that ProxyCommandHandler copies into its replies. fsmRef is
 * dereferenced without a null check, so it must be set before any dispatch.
 */
package app.proxy;

import util.ViewFinder;

import logging.LogBuilder;

import app.runtime2.PermissionCallback;

import stats.GameStats;

import session.GameSession;

import trace.CallTrace;

import handler.GameCommandHandler;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSMStateHandle;
import analytics.Analytics;

public final class ProxyStateManager implements ProxyCallback {
    public static final String TAG = Analytics.concatTag("SudMGP ", ProxyStateManager.class.getSimpleName());
    public final Context context;
    /**
     * get() may return null once the listener is gone, and each use here checks for that.
     */
    public WeakReference fsmRef;
    public PermissionCallback gameSession;
    /**
     * Maps a command state name to its GameCommandHandler; names without an entry are stored as
     * plain state changes.
     */
    public final HashMap handlers = new HashMap();
    public String userId = "";
    public String roomId = "";
    public String code = "";
    public long mgId = 0;
    public String dynamicConfig = "{}";
    public String appAuth = "{}";
    /**
     * gameStates is keyed by state name; playerStates is keyed by user id, then by state name.
     */
    public final HashMap gameStates = new HashMap();
    public final HashMap playerStates = new HashMap();
    public final HashMap stateValues = new HashMap();

    public ProxyStateManager(Context context) {
        this.context = context;
    }

    /**
     * Adds the trace to the session's load stats once; without a session it does nothing, and a
     * trace already in the list is not added again.
     */
    public static void addCallTrace(ProxyStateManager proxyStateManager, CallTrace callTrace) {
        PermissionCallback permissionCallback = proxyStateManager.gameSession;
        if (permissionCallback != null) {
            GameStats gameStats = ((GameSession) permissionCallback.second).loadStats;
            boolean contains = gameStats.callTraces.contains(callTrace);
            if (contains) {
                return;
            }
            gameStats.callTraces.add(callTrace);
        }
    }

    /**
     * Returns {} when either the player or the state is unknown.
     */
    public final String getPlayerState(String playerId, String state) {
        HashMap hashMap2 = this.playerStates;
        Map map = (Map) hashMap2.get(playerId);
        if (map == null) {
            return "{}";
        }
        String str3 = (String) map.get(state);
        return str3 != null ? str3 : "{}";
    }

    public final void dispatchStateChange(String module, String userId, String state, String value, ISudFSMStateHandle session) {
        Map map = this.gameStates;
        HashMap hashMap = this.playerStates;
        // Only the module game goes to gameStates; any other module, not just player, is stored
        // per user.
        if (module.equals("game")) {
            map.put(state, value);
            ISudFSMMG iSudFSMMG = (ISudFSMMG) this.fsmRef.get();
            if (iSudFSMMG != null) {
                iSudFSMMG.onGameStateChange(session, state, value);
                return;
            }
            return;
        }
        Map map2 = (Map) hashMap.get(userId);
        if (map2 == null) {
            map2 = new HashMap();
            hashMap.put(userId, map2);
        }
        map2.put(state, value);
        ISudFSMMG iSudFSMMG2 = (ISudFSMMG) this.fsmRef.get();
        if (iSudFSMMG2 != null) {
            iSudFSMMG2.onPlayerStateChange(session, userId, state, value);
        }
    }

    public final void dispatchCommand(String module, String userId, String state, String value, ISudFSMStateHandle session) {
        // Other modules are answered through success, not failure, with an error JSON; if that
        // text fails to parse, no reply is sent.
        if (!module.equals("game") && !module.equals("player")) {
            try {
                session.success(new JSONObject(ViewFinder.errorJson("cmd not equals game or player")).toString());
                return;
            } catch (JSONException e) {
                return;
            }
        }
        GameCommandHandler gameCommandHandler = (GameCommandHandler) this.handlers.get(state);
        if (gameCommandHandler != null) {
            gameCommandHandler.handleCommand(module, userId, state, value, session);
        } else {
            dispatchStateChange(module, userId, state, value, session);
        }
    }
}
