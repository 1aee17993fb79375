/*
 * Runs one of two jobs, chosen by type. Type 0, posted to the UI thread by UnityListenerStub,
 * handles a command the game sent. The ready-signal state flips gameObjectReady and notifies the
 * start callback, and any other state is recorded in pendingCommands and passed to the game
 * state's proxy. Any other type sends an auth request through LockHolder, fills a GameInfo, posts
 * a log report to the UI thread and posts the result to the Looper held in state. The fields are
 * typed Object because the two modes store different things in them.
 */
package app.dorvebex;

import app.level.CallbackHub;

import app.task.AuthResultTask;
import app.task.LogReportTask;

import util.ViewFinder;

import app.auth.LockHolder;

import app.util3.AppContext;

import app.sudgame.CommandContext;
import app.sudgame.SudGameState;

import app.report.LogConstants;
import app.report.LogEntry;

import interceptor.HttpLogger;

import app.proxy.ProxyCallback;
import app.proxy.ProxyStateManager;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.logger.SudLogger;

public final class UnityCommandTask implements Runnable {
    /**
     * In the auth mode, contextId is the mg_id, command the sdk_token, param the authorization
     * secret and state a Looper.
     */
    public final long contextId;
    public final String command;
    public final String param;
    public final int type;
    public final Object target;
    public final Object state;
    public final Object dataJson;

    public UnityCommandTask(Object target, long contextId, String command, String param, Object state, Object dataJson, int type) {
        this.type = type;
        this.target = target;
        this.contextId = contextId;
        this.command = command;
        this.param = param;
        this.state = state;
        this.dataJson = dataJson;
    }

    @Override
    public void run() {
        switch(type) {
            case 0: {
                UnityListenerStub outer = (UnityListenerStub) target;
                DorveBexManager manager = outer.bridge;
                String state = (String) this.state;
                String dataJson = (String) this.dataJson;
                String sb = "onGameCustomCommand ctxId = " + contextId + ", cmd = " + command + ", param = " + param + ", state = " + state + ", dataJson = " + dataJson;
                SudLogger.d(DorveBexManager.TAG, sb);
                LogUtils.file("SudUnityMPBridgeMgr", "onGameCustomCommand" + LogUtils.buildField("ctxId", Long.valueOf(contextId)) + LogUtils.buildField("cmd", command) + LogUtils.buildField("param", param) + LogUtils.buildField("state", state) + LogUtils.buildField("dataJson", dataJson));
                // This state is a readiness signal only: it adds no pendingCommands entry and is
                // not dispatched.
                if ("m2as-sud-mg-sdk-game-object-ready".equals(state)) {
                    LogUtils.file("SudUnityMPBridgeMgr", "notifySudMGSDKGameObjectReady");
                    SudLogger.d(DorveBexManager.TAG, "notifySudMGSDKGameObjectReady");
                    // Set before notifying, so code run by the start callback can already pass the
                    // gameObjectReady checks in the command senders.
                    manager.gameObjectReady = true;
                    CallbackHub callback = manager.startCallback;
                    if (callback != null) {
                        callback.notifyGameReady();
                    }
                } else {
                    boolean checkMG = manager.isListenerReady();
                    if (!checkMG) {
                        String sb2 = "error onGameCustomCommand checkMG " + " _sudDorveBexListener:" + manager.listener + "  ctxId:" + contextId;
                        LogUtils.file("SudUnityMPBridgeMgr", sb2);
                        SudLogger.w(DorveBexManager.TAG, "please call init");
                    } else {
                        // Recorded before dispatch so an answer sent during dispatchCommand still
                        // finds the entry. It is recorded even when the game state is destroyed or
                        // has no proxy.
                        manager.pendingCommands.put(contextId, Boolean.TRUE);
                        DorveBexListener listener = manager.listener;
                        if (listener == null) {
                            return;
                        }
                        SudGameState gameState = (SudGameState) listener;
                        if (!gameState.destroyed) {
                            ProxyCallback proxy = gameState.proxyCallback;
                            if (proxy != null) {
                                // The context carries the id, state and owner along to the proxy.
                                CommandContext ctx = new CommandContext();
                                ctx.contextId = contextId;
                                ctx.state = state;
                                ctx.owner = gameState.owner;
                                ((ProxyStateManager) proxy).dispatchCommand(command, param, state, dataJson, ctx);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Auth mode: target is the LockHolder that performs the request.
                LockHolder inner = (LockHolder) target;
                GameInfo gameInfo = new GameInfo();
                LogEntry log = new LogEntry("getAuthMGInfo");
                log.mgId = String.valueOf(contextId);
                HttpLogger httpLogger = log.httpLogger = new HttpLogger();
                // retCode starts at 0. If parsing fails after ret_code was read, the server's code
                // is kept. Only while it is still 0 is it replaced with a code derived from the
                // exception. For example, a failed request leaves 0, which becomes
                // ViewFinder.errorCode(e).
                int retCode = 0;
                String errorMsg = null;
                try {
                    JSONObject paramsMap = new JSONObject();
                    paramsMap.put("sdk_token", command);
                    paramsMap.put("authorization_secret", param);
                    paramsMap.put("mg_id", contextId);
                    paramsMap.put("client_version", 0);
                    LockHolder lockHolder = AppContext.lockHolder;
                    paramsMap.put("platform", 2);
                    paramsMap.put("uengine_version", "2020.3.48f1c1");
                    String response = paramsMap.toString();
                    // The JSON body built above is sent to inner.authUrl, and the returned text is
                    // parsed as JSON.
                    String result = LockHolder.request(inner, inner.authUrl, response, log.requestName, httpLogger);
                    JSONObject jo = new JSONObject(result);
                    retCode = jo.getInt("ret_code");
                    errorMsg = jo.getString("ret_msg");
                    LockHolder.parseGameInfo(inner, jo, gameInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (retCode == 0) {
                        retCode = ViewFinder.errorCode(e);
                        errorMsg = e.toString();
                    }
                }
                log.retCode = retCode;
                // retMsg keeps its existing value when no message was obtained.
                if (errorMsg != null) {
                    log.retMsg = errorMsg;
                }
                String logTag = LogConstants.TAG;
                String summary = log.summary;
                String report = log.toString();
                ThreadUtils.postUITask(new LogReportTask(report, summary, retCode, 4));
                AuthResultTask resultTask = new AuthResultTask(this, retCode, gameInfo, errorMsg, 1);
                String lockTag = LockHolder.TAG;
                // state must be a Looper here; the result runs on that Looper's thread, and
                // AuthResultTask gets this task along with the code, GameInfo and message.
                new Handler((Looper) state).post(resultTask);
                break;
            }
        }
    }
}
