/*
 * Handles one kind of game command per instance: the type fixed at construction picks one of
 * sixteen branches, and any other type falls to the expired-code path. Each branch works through
 * the shared ProxyStateManager, using its weakly held ISudFSMMG listener, its gameSession holder
 * (whose second element is the GameSession), its stored state values and its session fields. Some
 * branches answer the ISudFSMStateHandle at once, while others pass the handle to the listener or
 * to a callback, which then gives the reply. The ASR branch builds a speech proxy on first use and
 * caches it on the GameSession. The two AI branches post the raw command payload to configured
 * URLs asynchronously.
 */
package app.proxy;

import util.ViewFinder;

import store.SharedPrefsStore;

import app.runtime2.PermissionCallback;

import logging.LogBuilder;

import app.game.MultiTypeAdapter;
import app.game.MultiTypeHandler;

import loader.GameLoader;

import http.HttpConstants;
import http.HttpRequest;
import okhttp3.RequestBody;
import app.net.RequestBuilder;

import loading.LoadingView;

import http.HttpClient;
import app.auth.LockHolder;

import result.ShellResult;

import constants.SudConstants;

import interceptor.HttpLogger;

import text.StringFormat;

import media.PreloadCallback;

import ai.AiCallback;

import session.AiEventListener;
import session.GameSession;
import session.SseEventListener;

import config.ServerInfo;
import session.SessionWrapper;

import speech.AsrConfig;

import stats.GameStats;

import client.ClientProvider;

import app.util3.AppContext;

import network.NetworkUtil;

import app.report.LogEntry;

import prefs.SharedPrefs;

import asrevent.AsrRequest;
import asrevent.MatchAsrEvent;

import asrproxy.AsrLanguages;

import handler.GameCommandHandler;

import trace.CallTrace;

import sdk.callbacks.TccSudASRImpl;

import app.tasks.CommonGameFsm;

import maps.MapBuilder;

import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.messaging.n_2;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.asr.base.BaseRealSudASRImpl;
import tech.renlefen.mgp.asr.base.model.InitASRParamModel;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSMMG;
import tech.renlefen.mgp.core.ISudFSMStateHandle;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.core.SudMGP;
import tech.renlefen.mgp.core.TccRtssCfg;
import tech.renlefen.mgp.logger.SudLogger;

/**
 * ProxyStateManager.dispatchCommand looks handlers up by state name in its handlers map and calls
 * handleCommand on the match.
 */
public final class ProxyCommandHandler implements GameCommandHandler {
    /**
     * Every branch reads session, listener and stored values through this manager at call time, so
     * changes made to the manager after construction are seen.
     */
    public final ProxyStateManager stateManager;
    /**
     * Branch selector fixed at construction: 0 to 15 each pick a command, and any other value goes
     * to the expired-code callback.
     */
    public final int type;

    /**
     * Nothing is checked here; a null manager fails only when handleCommand first dereferences it.
     */
    public ProxyCommandHandler(ProxyStateManager proxyStateManager, int i) {
        this.type = i;
        this.stateManager = proxyStateManager;
    }

    /**
     * Only the reload branch reads module, userId and state, which it may pass on to
     * dispatchStateChange; value carries the game's JSON payload that most other branches read.
     */
    @Override
    public final void handleCommand(String module, String userId, String state, String value, ISudFSMStateHandle handle) {
        ProxyStateManager proxyStateManager = this.stateManager;
        switch (this.type) {
            case 0: {
                // Without a game session no ASR work is done, but the listener below is still
                // given the message.
                PermissionCallback session = proxyStateManager.gameSession;
                if (session != null) {
                    // A null parse result or a disabled request reaches the proxy only when one
                    // already exists, so once the proxy is created it receives every later
                    // message, including ones that disable ASR.
                    AsrRequest asrRequest = AsrRequest.parse(value);
                    GameSession gameSession = (GameSession) session.second;
                    if ((asrRequest != null && asrRequest.enabled) || gameSession.asrProxy != null) {
                        // Built once per GameSession and cached in asrProxy, so the engine chosen
                        // below is fixed by the first enabled request.
                        if (gameSession.asrProxy == null) {
                            InitASRParamModel initASRParamModel = new InitASRParamModel();
                            GameSession fstApp = (GameSession) session.first;
                            // Weak reference to the holder's first element, so the ASR engine does
                            // not keep that object alive.
                            initASRParamModel.iSudFSTAPP = new WeakReference<>(fstApp);
                            AsrLanguages asrLanguages = new AsrLanguages();
                            MatchAsrEvent matchAsrEvent = new MatchAsrEvent();
                            // Event record handed to whichever engine is created; reportedToday
                            // starts false.
                            matchAsrEvent.logEntry = new LogEntry("matchASRInfo");
                            matchAsrEvent.reportedToday = Boolean.FALSE;
                            Date date = new Date(System.currentTimeMillis());
                            // Today's date as year-month-day text, compared with the last date
                            // saved in the global preferences file.
                            matchAsrEvent.date = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            String string = SharedPrefs.get("TechSudMGPGlobal.sp").preferences.getString("key_sud_mgp_match_asr_last_date", "");
                            // An empty stored value never matches, so reportedToday stays false
                            // until some date has been stored; a stored date equal to today's text
                            // sets it to true.
                            if (!TextUtils.isEmpty(string) && matchAsrEvent.date.equals(string)) {
                                matchAsrEvent.reportedToday = Boolean.TRUE;
                            }
                            // These lists come from the same getters that the SDK info reply (type
                            // 10) uses.
                            initASRParamModel.supportTextLanguageList = AsrLanguages.getTextLanguageList();
                            initASRParamModel.supportNumberLanguageList = AsrLanguages.getNumberLanguageList();
                            // asrType is written to both the SDK log and the file log and recorded
                            // on the event before any engine is chosen.
                            int asrType = AsrLanguages.getAsrType();
                            SudLogger.d(AsrLanguages.TAG, MapBuilder.withPrefix(asrType, "asrType:"));
                            SudLogger.d(AsrLanguages.TAG, "asrLoadList:" + AppContext.getAsrLoadList());
                            LogUtils.file("ProxyASRImpl", "asrType:" + asrType);
                            LogUtils.file("ProxyASRImpl", "asrLoadList:" + AppContext.getAsrLoadList());
                            matchAsrEvent.asrType = asrType;
                            // Stays null unless one of the attempts below succeeds; a null engine
                            // is still stored on the proxy.
                            BaseRealSudASRImpl asrImpl = null;
                            // Type 1 tries Azure and falls back to Tencent, type 3 uses Tencent, others get no engine
                            selectImpl:
                            {
                                if (asrType != 1) {
                                    if (asrType != 3) {
                                        break selectImpl;
                                    }
                                } else {
                                    // The store, its config and asrConfig may each be null; any
                                    // gap counts as missing config and skips this first attempt.
                                    SharedPrefsStore configStore = AppContext.configStore;
                                    SessionWrapper sessionWrapper;
                                    AsrConfig asrConfig;
                                    if (configStore != null && (sessionWrapper = (SessionWrapper) configStore.config) != null) {
                                        asrConfig = sessionWrapper.asrConfig;
                                    } else {
                                        asrConfig = null;
                                    }
                                    n_2 azureConfig;
                                    if (asrConfig != null && (azureConfig = (n_2) asrConfig.azureConfig) != null) {
                                        try {
                                            // The engine class is loaded by name and built through
                                            // its (String, String, InitASRParamModel) constructor
                                            // with two values from this config, so this path works
                                            // only when that class can be found at runtime.
                                            BaseRealSudASRImpl azureImpl = (BaseRealSudASRImpl) Class.forName("tech.renlefen.mgp.asr.azure.AzureRealSudASRImpl")
                                                    .getDeclaredConstructor(String.class, String.class, InitASRParamModel.class)
                                                    .newInstance((String) azureConfig.c, (String) azureConfig.d, initASRParamModel);
                                            azureImpl.setMatchASREvent(matchAsrEvent);
                                            asrImpl = azureImpl;
                                            // On success control leaves the labelled block at
                                            // once, so the second attempt below is skipped.
                                            break selectImpl;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.file("ProxyASRImpl", "not found azure asr impl");
                                        }
                                    } else {
                                        // Missing config for the first attempt also falls through
                                        // to the second attempt.
                                        SudLogger.w(AsrLanguages.TAG, "asr ms cfg empty");
                                    }
                                }
                                // Reached for type 3, and for type 1 after the first attempt
                                // failed; the config chain is read again here with the same null
                                // handling.
                                SharedPrefsStore configStore = AppContext.configStore;
                                SessionWrapper sessionWrapper;
                                AsrConfig asrConfig;
                                if (configStore != null && (sessionWrapper = (SessionWrapper) configStore.config) != null) {
                                    asrConfig = sessionWrapper.asrConfig;
                                } else {
                                    asrConfig = null;
                                }
                                TccRtssCfg tencentConfig;
                                // Without this config asrImpl stays null, so a type 1 request
                                // whose first attempt already failed ends with no engine at all.
                                if (asrConfig != null && (tencentConfig = (TccRtssCfg) asrConfig.tencentConfig) != null) {
                                    asrImpl = new TccSudASRImpl(initASRParamModel, tencentConfig);
                                    asrImpl.setMatchASREvent(matchAsrEvent);
                                } else {
                                    LogUtils.file("ProxyASRImpl", "asr tx cfg empty");
                                    SudLogger.w(AsrLanguages.TAG, "asr tx cfg empty");
                                }
                            }
                            // The proxy is cached even when realImpl is null, so later messages
                            // reuse it and no engine is tried again for this session.
                            asrLanguages.realImpl = asrImpl;
                            gameSession.asrProxy = asrLanguages;
                        }
                        // Every message that passes the gate is forwarded, including the one that
                        // created the proxy.
                        gameSession.asrProxy.handleGameASR(value);
                    }
                }
                // This step does not depend on the session check above: the raw payload goes to
                // the listener as mg_common_game_asr together with the handle, so the listener
                // gives the reply.
                ISudFSMMG fsmmg = (ISudFSMMG) proxyStateManager.fsmRef.get();
                if (fsmmg != null) {
                    fsmmg.onGameStateChange(handle, "mg_common_game_asr", value);
                    return;
                }
                return;
            }
            case 1: {
                // Load-percent report; the reply is success even when there is no session or the
                // payload cannot be parsed.
                PermissionCallback session = proxyStateManager.gameSession;
                if (session != null) {
                    JSONObject json;
                    int percent;
                    try {
                        // Needs an integer percent field; invalid JSON or a missing field is
                        // answered with success and no progress is recorded.
                        json = new JSONObject(value);
                        percent = json.getInt("percent");
                    } catch (Exception e) {
                        e.printStackTrace();
                        handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                        return;
                    }
                    // loadStats is used even when there is no loading view, so the progress report
                    // below runs either way.
                    GameSession gameSession2 = (GameSession) session.second;
                    LoadingView loadingView = gameSession2.loadingView;
                    GameStats gameStats = gameSession2.loadStats;
                    if (loadingView != null) {
                        Locale locale = Locale.US;
                        String percentText = StringFormat.withSuffix(percent, "/100");
                        loadingView.percentText.setText(percentText);
                        // startPercent is set to 85, the same offset that the stats report below
                        // adds to the game's percent.
                        loadingView.startPercent = 85;
                        loadingView.animateProgress(15, 100, percent, 100L);
                        // Both the session and the stats record that a percent has arrived, and
                        // waitingPercent is cleared before reportPercent runs.
                        gameSession2.percentReceived = true;
                        LogUtils.file("LoadGameStatsManager", "onGameLoadPercent");
                        gameStats.hasLoadPercent = Boolean.TRUE;
                        gameStats.waitingPercent = false;
                        gameStats.reportPercent(true);
                    }
                    // Maps the game's 0 to 100 onto 85 to 100 with truncating long arithmetic:
                    // percent 40 gives 600/100 = 6, plus 85 = 91; percent 7 gives 105/100 = 1, so
                    // 86; percent 0 gives 85 and is labelled loadGameRuntime, and any other value
                    // is labelled loadGamePercent.
                    gameStats.reportProgress(Long.valueOf(percent * 15L / 100L).intValue() + 85, percent == 0 ? "loadGameRuntime" : "loadGamePercent", json);
                }
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            }
            case 2:
                try {
                    // Forwards the game's log text; the reply is success even when the listener is
                    // gone, and only an exception while logging or replying produces the failure
                    // reply.
                    ISudFSMMG fsmmg2 = (ISudFSMMG) proxyStateManager.fsmRef.get();
                    if (fsmmg2 != null) {
                        fsmmg2.onGameLog(value);
                    }
                    handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                    return;
                } catch (Exception e) {
                    handle.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 3: {
                // Reads the current network type from the manager's context; the command payload
                // is ignored.
                int networkType = NetworkUtil.getNetworkType(proxyStateManager.context);
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret_code", 0);
                    json.put("ret_msg", "success");
                    json.put("net_type", networkType);
                    handle.success(json.toString());
                    return;
                } catch (Exception e) {
                    // Any exception is turned into an error JSON built from the exception's text.
                    handle.failure(ViewFinder.errorJson(e.toString()));
                    return;
                }
            }
            case 4: {
                PermissionCallback session = proxyStateManager.gameSession;
                // With no session, or when the advanced config sets block_common_game_reload to
                // the text true, the reload is handled as an ordinary state change: it is stored
                // and passed to the listener with the handle.
                if (session == null || "true".equals(SudMGP.getCfg().getAdvancedConfigMap().get("block_common_game_reload"))) {
                    proxyStateManager.dispatchStateChange(module, userId, state, value, handle);
                    return;
                }
                GameSession gameSession3 = (GameSession) session.second;
                ISudFSTAPP base = gameSession3.realFstApp;
                // Only a CommonGameFsm runtime can reload; with any other runtime this branch does
                // nothing.
                CommonGameFsm withFallback = base instanceof CommonGameFsm ? (CommonGameFsm) base : null;
                if (withFallback != null) {
                    // The old loading view is removed first, then both load flags are reset, so
                    // the completion branch (type 11) can notify again after the reload.
                    gameSession3.removeLoadingView();
                    gameSession3.loadCompleted = false;
                    gameSession3.loadFailed = false;
                    // A new loading view is built from the session context, wired to the session's
                    // listener and added to its container before the reload starts, so percent
                    // reports from the reload have a view to update.
                    LoadingView loadingView2 = new LoadingView(gameSession3.context);
                    gameSession3.loadingView = loadingView2;
                    View view = gameSession3.loadingRootView = loadingView2.rootView;
                    loadingView2.listener = gameSession3.loadingListener;
                    gameSession3.container.addView(view);
                    gameSession3.loadingView.setLoadingPic(gameSession3.loadingConfig.bigLoadingPic);
                    gameSession3.loadingView.showState(3, null);
                    // The reload uses the same game info and extra string as the previous load.
                    GameInfo gameInfo = gameSession3.gameInfo;
                    String gameExtra = gameSession3.gameExtra;
                    // A released runtime keeps the new loading view but starts no load.
                    if (!withFallback.released) {
                        LogUtils.file("SUDRealSudFSTAPPImpl", "exeCommonGameReload");
                        // The existing loader is destroyed and its field cleared before loadGame
                        // runs, so the old loader is torn down before the new load begins.
                        GameLoader gameLoader = withFallback.gameLoader;
                        if (gameLoader != null) {
                            gameLoader.destroy();
                            withFallback.gameLoader = null;
                        }
                        withFallback.loadGame(gameInfo, gameExtra);
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                // The trace is registered with its start time before the listener is called; the
                // PreloadCallback receives the manager, the handle and the trace, and the reply is
                // sent through it.
                CallTrace callTrace = new CallTrace();
                callTrace.name = "getGameViewInfo";
                callTrace.startTime = System.currentTimeMillis();
                ProxyStateManager.addCallTrace(proxyStateManager, callTrace);
                ISudFSMMG fsmmg3 = (ISudFSMMG) proxyStateManager.fsmRef.get();
                if (fsmmg3 != null) {
                    fsmmg3.onGetGameViewInfo(new PreloadCallback(proxyStateManager, handle, callTrace, 19), value);
                    return;
                }
                return;
            }
            case 6:
                // Only writes log entries; the success reply is sent whether or not a session
                // exists.
                if (proxyStateManager.gameSession != null) {
                    LogUtils.file("ProxySudFSTAPPImpl", "onGameLoadStarted");
                    SudLogger.d(GameSession.TAG, "onGameLoadStarted");
                }
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            case 7: {
                PermissionCallback session = proxyStateManager.gameSession;
                if (session != null) {
                    // The listener is added to the session's list before any checks, so it stays
                    // registered even when the request is refused below.
                    AiEventListener aiEventListener = new AiEventListener(session);
                    GameSession gameSession4 = (GameSession) session.second;
                    // The list is created on first use and shared with the streaming branch (type
                    // 13).
                    if (gameSession4.listeners == null) {
                        gameSession4.listeners = new ArrayList<>();
                    }
                    gameSession4.listeners.add(aiEventListener);
                    String requestId = null;
                    String event;
                    // optString returns an empty string for absent keys; only a payload that is
                    // not JSON leaves requestId and event null.
                    try {
                        JSONObject json = new JSONObject(value);
                        requestId = json.optString("request_id");
                        event = json.optString("event");
                    } catch (Exception e) {
                        LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e));
                        event = null;
                    }
                    // The callback holds the listener weakly; the session's list holds the strong
                    // reference to it.
                    WeakReference reference = new WeakReference<>(aiEventListener);
                    AiCallback aiCallback = new AiCallback(reference, requestId, event, 0);
                    String tag = SudConstants.TAG;
                    LockHolder lockHolder = AppContext.sdkState;
                    // Refusals go through the callback, with -10103 before SDK init or -1 when no
                    // URL is configured, never through the handle.
                    if (!lockHolder.initialized) {
                        aiCallback.onError(-10103, "Please call initSDK first successfully");
                    } else {
                        SharedPrefsStore configStore = AppContext.configStore;
                        SessionWrapper sessionWrapper;
                        ShellResult modelApiConfig;
                        if (configStore != null && (sessionWrapper = (SessionWrapper) configStore.config) != null) {
                            modelApiConfig = sessionWrapper.modelApiConfig;
                        } else {
                            modelApiConfig = null;
                        }
                        String url;
                        if (modelApiConfig != null) {
                            url = modelApiConfig.aiNormalUrl;
                        } else {
                            url = null;
                        }
                        // An empty URL counts as missing, the same as a gap anywhere in the config
                        // chain.
                        if (TextUtils.isEmpty(url)) {
                            aiCallback.onError(-1, "model_api_cfg ai_normal url is null");
                        } else {
                            Pattern pattern = HttpConstants.pattern;
                            // The game's payload is posted unchanged as the JSON body, with the
                            // SDK token sent as a bearer Authorization header.
                            RequestBody create = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), value);
                            RequestBuilder builder = LockHolder.newRequestBuilder(ClientProvider.client(), new HttpLogger());
                            builder.url(url);
                            builder.post(create);
                            builder.addHeader("Authorization", LogBuilder.newBuilder("Bearer ").append(lockHolder.token).toString());
                            HttpRequest request = builder.build();
                            // Sent asynchronously; the response reaches the listener through
                            // MultiTypeAdapter, not through the handle.
                            HttpClient.instance.newCall(request).enqueue(new MultiTypeAdapter(aiCallback, 22));
                        }
                    }
                }
                // The handle gets success at once, whatever the HTTP outcome, and also when there
                // is no session.
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            }
            case 8:
                try {
                    // Looks up stateValues by the payload's state field, e.g. {"state":"x"}
                    // returns the value stored under x or {} if there is none; invalid JSON or a
                    // missing state field gives the failure reply.
                    String stateName = new JSONObject(value).getString("state");
                    String stateValue = (String) proxyStateManager.stateValues.get(stateName);
                    if (stateValue == null) {
                        stateValue = "{}";
                    }
                    handle.success(stateValue);
                    return;
                } catch (Exception e) {
                    handle.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 9:
                // Vibrates for the payload's milliseconds value, so {"milliseconds":200} vibrates
                // for 200 ms; a missing field, invalid JSON or an absent vibrator service all end
                // in the same failure reply.
                try {
                    ((Vibrator) proxyStateManager.context.getSystemService("vibrator")).vibrate(new JSONObject(value).getLong("milliseconds"));
                    handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                    return;
                } catch (Exception e) {
                    handle.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 10: {
                // The trace is started before the reply is built and finished on both the success
                // path and the failure path.
                CallTrace callTrace2 = new CallTrace();
                callTrace2.name = "getSdkInfo";
                callTrace2.startTime = System.currentTimeMillis();
                ProxyStateManager.addCallTrace(proxyStateManager, callTrace2);
                try {
                    JSONObject json = new JSONObject();
                    json.put("ret_code", 0);
                    json.put("ret_msg", "success");
                    // Values come straight from AppContext; the ASR lists use the same getters as
                    // the ASR branch.
                    json.put("env_type", AppContext.envType);
                    json.put("language", AppContext.language);
                    json.put("wordLanguage", "");
                    json.put("asr_text_language_list", AsrLanguages.getTextLanguageList());
                    json.put("asr_number_language_list", AsrLanguages.getNumberLanguageList());
                    json.put("sdk_version", "1.4.6.1211");
                    json.put("app_id", AppContext.appId);
                    json.put("platform", 2);
                    json.put("bundle_id", AppContext.bundleId);
                    json.put("sud_sdk_trace_id", AppContext.traceId);
                    // mg_id is sent both as a number and as its decimal text, so mgId 42 gives the
                    // number 42 and the string 42.
                    json.put("mg_id", proxyStateManager.mgId);
                    json.put("mg_id_str", String.valueOf(proxyStateManager.mgId));
                    SharedPrefsStore configStore = AppContext.configStore;
                    SessionWrapper sessionWrapper;
                    String mgApiConfig;
                    // Each link in the config chain may be null, and any missing link yields an
                    // empty JSON object text here.
                    if (configStore == null || (sessionWrapper = (SessionWrapper) configStore.config) == null || (mgApiConfig = sessionWrapper.mgApiConfig) == null) {
                        mgApiConfig = "{}";
                    }
                    // mg_api_cfg must be valid JSON object text; text that fails to parse throws,
                    // and the whole reply becomes the failure message.
                    json.put("mg_api_cfg", new JSONObject(mgApiConfig));
                    String dynamicConfig = proxyStateManager.dynamicConfig;
                    // dynamicConfig and appAuth default to {}; setting either to text that is not
                    // a JSON object makes this reply fail.
                    json.put("dynamic_config", new JSONObject(dynamicConfig));
                    String appAuth = proxyStateManager.appAuth;
                    json.put("app_auth", new JSONObject(appAuth));
                    SharedPrefsStore configStore2 = AppContext.configStore;
                    SessionWrapper sessionWrapper2;
                    ServerInfo serverInfo;
                    if (configStore2 != null && (sessionWrapper2 = (SessionWrapper) configStore2.config) != null) {
                        serverInfo = sessionWrapper2.serverInfo;
                    } else {
                        serverInfo = null;
                    }
                    // Without server info both URLs are sent as empty strings, so both keys are
                    // present in every successful reply.
                    if (serverInfo != null) {
                        json.put("app_server_info_url", serverInfo.appServerInfoUrl);
                        json.put("game_login_url", serverInfo.gameLoginUrl);
                    } else {
                        json.put("app_server_info_url", "");
                        json.put("game_login_url", "");
                    }
                    handle.success(json.toString());
                    // The duration is end time minus start time in milliseconds, stored on the
                    // same trace object that was added above.
                    callTrace2.endTime = System.currentTimeMillis();
                    callTrace2.duration = callTrace2.endTime - callTrace2.startTime;
                    // addCallTrace skips a trace that the list already contains, so this second
                    // call adds the trace only if the first call did not.
                    ProxyStateManager.addCallTrace(proxyStateManager, callTrace2);
                    return;
                } catch (Exception e) {
                    handle.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    callTrace2.endTime = System.currentTimeMillis();
                    callTrace2.duration = callTrace2.endTime - callTrace2.startTime;
                    ProxyStateManager.addCallTrace(proxyStateManager, callTrace2);
                    return;
                }
            }
            case 11: {
                // Load-complete report; without a session only the success reply is sent.
                PermissionCallback session = proxyStateManager.gameSession;
                if (session != null) {
                    LogUtils.file("ProxySudFSTAPPImpl", "onGameLoadCompleted");
                    SudLogger.d(GameSession.TAG, "onGameLoadCompleted");
                    GameSession gameSession5 = (GameSession) session.second;
                    GameStats gameStats2 = gameSession5.loadStats;
                    // All three stats timers are cancelled and stopTimers runs before the result
                    // is reported with code 0 and the message success.
                    gameStats2.loadCompleted = true;
                    gameStats2.loadTimer.cancel();
                    gameStats2.percentTimer.cancel();
                    gameStats2.runtimeTimer.cancel();
                    gameStats2.stopTimers();
                    LogEntry logEntry = gameStats2.logEntry;
                    if (logEntry != null) {
                        logEntry.code = 0;
                    }
                    if (logEntry != null) {
                        logEntry.message = "success";
                    }
                    gameStats2.report();
                    // The loading view is removed on every completion message, but
                    // notifyLoadState(3, 0, 100) fires only on the first one after loadCompleted
                    // was last cleared; the reload branch clears that flag.
                    gameSession5.removeLoadingView();
                    if (!gameSession5.loadCompleted) {
                        gameSession5.loadCompleted = true;
                        gameSession5.notifyLoadState(3, 0, 100);
                    }
                }
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            }
            case 12: {
                // Same pattern as getGameViewInfo: the trace is registered at the start, and the
                // listener answers through a PreloadCallback that carries the handle.
                CallTrace callTrace3 = new CallTrace();
                callTrace3.name = "getGameCfg";
                callTrace3.startTime = System.currentTimeMillis();
                ProxyStateManager.addCallTrace(proxyStateManager, callTrace3);
                ISudFSMMG fsmmg4 = (ISudFSMMG) proxyStateManager.fsmRef.get();
                if (fsmmg4 != null) {
                    fsmmg4.onGetGameCfg(new PreloadCallback(proxyStateManager, handle, callTrace3, 19), value);
                    return;
                }
                return;
            }
            case 13: {
                // Streaming variant of the AI branch; it differs in the SseEventListener, callback
                // mode 1, the sseUrl, its error text, an extra log-level header and the
                // MultiTypeHandler response handler.
                PermissionCallback session = proxyStateManager.gameSession;
                if (session != null) {
                    SseEventListener sseEventListener = new SseEventListener(session);
                    GameSession gameSession6 = (GameSession) session.second;
                    if (gameSession6.listeners == null) {
                        gameSession6.listeners = new ArrayList<>();
                    }
                    gameSession6.listeners.add(sseEventListener);
                    String requestId = null;
                    String event;
                    try {
                        JSONObject json = new JSONObject(value);
                        requestId = json.optString("request_id");
                        event = json.optString("event");
                    } catch (Exception e) {
                        LogUtils.file("SudAiManager", LogUtils.getErrorInfo(e));
                        event = null;
                    }
                    WeakReference reference = new WeakReference<>(sseEventListener);
                    AiCallback aiCallback = new AiCallback(reference, requestId, event, 1);
                    String tag = SudConstants.TAG;
                    LockHolder lockHolder2 = AppContext.sdkState;
                    if (!lockHolder2.initialized) {
                        aiCallback.onError(-10103, "Please call initSDK first successfully");
                    } else {
                        SharedPrefsStore configStore = AppContext.configStore;
                        SessionWrapper sessionWrapper;
                        ShellResult modelApiConfig;
                        if (configStore != null && (sessionWrapper = (SessionWrapper) configStore.config) != null) {
                            modelApiConfig = sessionWrapper.modelApiConfig;
                        } else {
                            modelApiConfig = null;
                        }
                        String url;
                        if (modelApiConfig != null) {
                            url = modelApiConfig.sseUrl;
                        } else {
                            url = null;
                        }
                        if (TextUtils.isEmpty(url)) {
                            aiCallback.onError(-1, "model_api_cfg sse url is null");
                        } else {
                            Pattern pattern = HttpConstants.pattern;
                            RequestBody create2 = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), value);
                            RequestBuilder builder2 = LockHolder.newRequestBuilder(ClientProvider.client(), new HttpLogger());
                            builder2.url(url);
                            builder2.post(create2);
                            // This header is sent only on the streaming request; the AI branch
                            // does not add it.
                            builder2.addHeader("sud_log_level_key", "sud_log_level_value_headers");
                            builder2.addHeader("Authorization", LogBuilder.newBuilder("Bearer ").append(lockHolder2.token).toString());
                            HttpRequest request = builder2.build();
                            HttpClient.instance.newCall(request).enqueue(new MultiTypeHandler(aiCallback, 21));
                        }
                    }
                }
                // As in the AI branch, success is sent at once regardless of how the request turns
                // out.
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            }
            case 14:
                try {
                    // Reports the identity fields stored on the manager, which default to empty
                    // strings and an mgId of 0 until they are set.
                    JSONObject json = new JSONObject();
                    json.put("ret_code", 0);
                    json.put("ret_msg", "success");
                    json.put("user_id", proxyStateManager.userId);
                    json.put("room_id", proxyStateManager.roomId);
                    json.put("mg_id", proxyStateManager.mgId);
                    json.put("mg_id_str", String.valueOf(proxyStateManager.mgId));
                    json.put("code", proxyStateManager.code);
                    json.put("app_id", AppContext.appId);
                    json.put("platform", 2);
                    json.put("bundle_id", AppContext.bundleId);
                    json.put("sud_sdk_trace_id", AppContext.traceId);
                    handle.success(json.toString());
                    return;
                } catch (Exception e) {
                    handle.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                    return;
                }
            case 15: {
                if (proxyStateManager.gameSession != null) {
                    LogUtils.file("ProxySudFSTAPPImpl", "onGameStarted");
                    SudLogger.d(GameSession.TAG, "onGameStarted");
                }
                // The listener's onGameStarted runs whether or not a session exists, and the reply
                // is success either way.
                ISudFSMMG fsmmg5 = (ISudFSMMG) proxyStateManager.fsmRef.get();
                if (fsmmg5 != null) {
                    fsmmg5.onGameStarted();
                }
                handle.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                return;
            }
            default: {
                // Any type outside 0 to 15 ends here: the listener receives the handle and payload
                // through onExpireCode and gives the reply.
                ISudFSMMG fsmmg6 = (ISudFSMMG) proxyStateManager.fsmRef.get();
                if (fsmmg6 != null) {
                    fsmmg6.onExpireCode(handle, value);
                    return;
                }
                return;
            }
        }
    }
}
