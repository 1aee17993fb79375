/*
 * Runs one of many small jobs: the int kind, fixed at construction, picks a branch of run(), and
 * payload holds the object that branch casts and works on. Two constructors fix the kind from
 * their argument types (3 for an UploadHolder, 5 for a MeasurementCore), and the others take it
 * explicitly. Jobs include recursive deletion of a path, moving a user's tmp data aside for
 * background deletion, finishing measurement-service startup, a load-timeout countdown that
 * reports and closes a loading view, forcing a wake-lock release, rebuilding a panel menu and
 * settling a bottom sheet. Branch 1 queues a kind-0 instance, so one job can chain into another.
 */
package app.tasks;

import C3.LogReport;

import G1.SharedPrefsStore;

import graphics.BitmapPoolProvider;

import K9.LogEntry;
import K9.LogWriter;

import L0.MessageSender;

import Ld.BackgroundTask;

import Md.GameSession;

import Qd.LoadingView;

import U0.TitleBarConfig;

import U5.ServiceConfig;

import Za.Intrinsics;

import app.result.ItemHeaderBinding;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.FileUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.customview.widget.ViewDragHelper;

import b2.SessionConfig;
import session.SessionWrapper;

import com.bumptech.glide.JsonReporter;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import E6.SheetSettler;

import analytics.config.AppMeasurementService;
import analytics.config.BaseMessage;
import analytics.config.BundleCache;
import analytics.config.ConfigTracker;
import analytics.config.GroupInfoRepository;
import analytics.config.InitDataLambda;
import analytics.config.LevelFragment;
import analytics.config.MeasurementCore;
import analytics.config.NetworkManager;
import analytics.config.PlaylistSyncTask;
import analytics.config.RemoteConfig;
import analytics.config.SearchTextTask;
import analytics.config.ServiceConnector;
import analytics.config.ShellRunner;
import app.home.TabsFragment;
import analytics.config.ThrottleController;
import util.TimeRange;
import analytics.config.UploadHolder;
import analytics.config.WorkItem;

import app.util3.AppContext;

import kotlin.LazyKt;

import permission.PermissionRequest;

import executor.ExecutorHolder;
import ga.GameCallback;
import stats.GameStats;
import ga.LoadTimer;

import maps.MapBuilder;

import http.MessageSchema;

import app.room.ObserverWrapper;

import account.AccountFragment;

import q.PanelMenu;

import y2.DebugFragment;
import y2.StatusChannel;
import psreader.StatusObserver;
import y2.StatusResult;

import java.io.File;
import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.Executor;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.logger.SudLogger;

import org.json.JSONObject;

// Runnable whose work is chosen by kind; payload carries the object it works on.
public final class TaskRunnable implements Runnable {

    /**
     * Chooses the branch of run(); it is final, so an instance always does the same job each time
     * it runs.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; each kind expects its own type, and a payload of
     * another type fails with ClassCastException only when run() executes, not at construction.
     */
    public Object payload;

    /**
     * Leaves payload null, so it suits only kinds whose payload is assigned later through the
     * public field.
     */
    public TaskRunnable(int i) {
        this.kind = i;
    }

    /**
     * The boolean only selects this overload; kind 3 makes run() flush uploads on the holder's
     * owner, which must be a MeasurementCore.
     */
    public TaskRunnable(UploadHolder holder, boolean ignored) {
        this.kind = 3;
        this.payload = holder;
    }

    /**
     * The config argument only selects this overload and is not kept; kind 5 runs the startup
     * sequence on core.
     */
    public TaskRunnable(MeasurementCore core, ServiceConfig config) {
        this.kind = 5;
        this.payload = core;
    }

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        // The default branch covers every kind outside 0 to 16, including negative values, and
        // expects a DebugFragment payload.
        switch (kind) {
            // The payload must be the String path of the directory to delete.
            case 0 -> FileUtils.deleteRecursively((String) payload);
            case 1 -> {
                // Move the user's tmp data into a timestamped clean-up folder, then delete that folder in the background.
                Locale locale = Locale.US;
                ChestClickListener listener = (ChestClickListener) payload;
                String userId = listener.userId;
                // The tmp path nests the user id and session id twice: once under the user root
                // and again under its data folder.
                StringBuilder builder = MapBuilder.startPath("sud/mgp/user/", userId, "/");
                long sessionId = listener.sessionId;
                String tmpPath = builder
                        .append(sessionId)
                        .append("/data/")
                        .append(userId)
                        .append("/")
                        .append(sessionId)
                        .append("/tmp")
                        .toString();
                String cleanPath = "sud/mgp/user/" + listener.userId + "/" + sessionId + "/data_clean_tmp";
                // The millisecond suffix gives each move its own folder, so a second clean-up does
                // not collide with a folder still being deleted; for user u1 and session 7 the
                // target ends in u1/7/data_clean_tmp/ followed by the current time.
                String cleanTarget = cleanPath + "/" + System.currentTimeMillis();
                Context context = listener.context;
                File filesDir = context.getFilesDir();
                String absolutePath = new File(filesDir, cleanPath).getAbsolutePath();
                // The clean folder must exist before renameTo, which fails when the destination's
                // parent is missing.
                FileUtils.makeDirs(absolutePath);
                File filesDir1 = context.getFilesDir();
                File file = new File(filesDir1, tmpPath);
                File filesDir2 = context.getFilesDir();
                // A failed rename is only logged; the tmp data then stays in place, but the delete
                // below still runs.
                if (!file.renameTo(new File(filesDir2, cleanTarget))) {
                    SudLogger.e(ChestClickListener.TAG, "renameTo tmp failed");
                }
                // Deletes the whole clean folder rather than just this move's target, so leftovers
                // from earlier failed deletes are removed too; the work runs on the executor so
                // the current thread does not wait on disk I/O.
                ChestClickListener.CLEANUP_EXECUTOR.execute(new TaskRunnable(absolutePath, 0));
            }
            case 2 -> {
                ViewDragHelper viewDragHelper = (ViewDragHelper) payload;
                // State 0 is the ViewDragHelper idle state, which ends a drag that was left
                // active.
                viewDragHelper.setDragState(0);
            }
            case 3 -> ((MeasurementCore) ((UploadHolder) payload).owner).flushUploads();
            case 4 -> {
                // Handles the app moving to the background: logs it, sets the background flag in
                // prefs and marks the task as backgrounded before the optional throttle reset and
                // the event below.
                PlaylistSyncTask playlistSyncTask = (PlaylistSyncTask) payload;
                bc.DrawState drawState = playlistSyncTask.drawState;
                SearchTextTask searchTextTask = (SearchTextTask) drawState.target;
                searchTextTask.ensureInit();
                long elapsedMs = playlistSyncTask.elapsedMs;
                long timestampMs = playlistSyncTask.timestampMs;
                SearchTextTask searchTextTask2 = (SearchTextTask) drawState.target;
                searchTextTask2.zzj().infoLog.log("Application going to the background");
                searchTextTask2.getPrefs().backgroundFlag.set(true);
                ((SearchTextTask) drawState.target).ensureInit();
                SearchTextTask searchTextTask3 = (SearchTextTask) drawState.target;
                searchTextTask3.appInBackground = true;
                AppMeasurementService appMeasurementService = (AppMeasurementService) searchTextTask3.appService;
                // Only when the config is not enabled are the throttle controller and title bar
                // state reset, using the elapsed time held by the sync task.
                if (!appMeasurementService.config.isEnabled()) {
                    TitleBarConfig controlPanel = ((SearchTextTask) drawState.target).titleBar;
                    ThrottleController throttleController = (ThrottleController) controlPanel.controller;
                    throttleController.reset();
                    controlPanel.applyState(false, false, elapsedMs);
                }
                // When both checks pass, only the backgrounding timestamp is logged and the early
                // return skips the _ab event; otherwise the event is logged with the same
                // timestamp and an empty Bundle.
                if (zzpn.zza() && appMeasurementService.config.isFlagEnabled(null, InitDataLambda.AB_BACKGROUND)) {
                    ShellRunner shellRunner3 = ((SearchTextTask) drawState.target).zzj();
                    Long boxedTimestamp = timestampMs;
                    shellRunner3.debugLog.logWithValue("Application backgrounded at: timestamp_millis", boxedTimestamp);
                    return;
                }
                SearchTextTask task = (SearchTextTask) drawState.target;
                task.getEventLogger().logEvent("auto", "_ab", new Bundle(), timestampMs);
            }
            case 5 -> {
                // Startup order matters: each component is built, initialised and stored on the
                // core before the next, and the time range gets the message only after
                // checkNotNull, which throws NullPointerException if the message is missing.
                MeasurementCore service2 = (MeasurementCore) payload;
                service2.zzl().ensureInit();
                service2.tabs = new TabsFragment(service2);
                ServiceConnector bundle = new ServiceConnector(service2);
                bundle.init();
                service2.connector = bundle;
                TimeRange state = service2.getTimeRange();
                BaseMessage job = service2.message;
                Preconditions.checkNotNull(job);
                state.message = job;
                ConfigTracker trigger = new ConfigTracker(service2);
                trigger.init();
                service2.configTracker = trigger;
                BundleCache message = new BundleCache(service2);
                message.init();
                service2.bundleCache = message;
                LevelFragment logger = new LevelFragment(service2);
                logger.init();
                service2.levelFragment = logger;
                NetworkManager connection = new NetworkManager(service2);
                connection.init();
                service2.networkManager = connection;
                // The upload holder is created last, after every component it may flush through.
                service2.uploadHolder = new UploadHolder(service2);
                // A mismatch between the two counts is only logged as a warning; startup still
                // continues and marks the core initialised.
                if (service2.componentCountA != service2.componentCountB) {
                    ShellRunner shellRunner4 = service2.zzj();
                    Integer num = service2.componentCountA;
                    Integer component = service2.componentCountB;
                    shellRunner4.warnLog.logWithValues("Not all upload components initialized", num, component);
                }
                // The flag is set before connecting, so code reached through connect() sees the
                // core as initialised.
                service2.initialized = true;
                service2.zzl().ensureInit();
                ServiceConnector bundleCache = service2.connector;
                MeasurementCore.attachService(bundleCache);
                bundleCache.connect();
                // A last time of 0 means no time was recorded yet, so only the first startup
                // stores the current wall-clock time.
                if (service2.configTracker.sender.getLastTime() == 0) {
                    MessageSender configTracker = service2.configTracker.sender;
                    ((S5.Clock) service2.zzb()).getClass();
                    configTracker.recordTime(System.currentTimeMillis());
                }
                // Flushing last sends any uploads queued before startup finished.
                service2.flushUploads();
            }
            case 6 -> {
                AppMeasurementService appMeasurementService2 = (AppMeasurementService) payload;
                RemoteConfig sessionId = appMeasurementService2.remoteConfig;
                AppMeasurementService.checkInit(sessionId);
                sessionId.ensureInit();
                // Only a count of exactly 1 starts the WorkItem of kind 3 on a new thread against
                // the repository; any other count, including 0, just logs an error.
                if (sessionId.getCount() == 1) {
                    GroupInfoRepository service3 = appMeasurementService2.repository;
                    AppMeasurementService.checkConfig(service3);
                    WorkItem trigger2 = new WorkItem(3);
                    trigger2.target = service3;
                    new Thread(trigger2).start();
                } else {
                    ShellRunner config = appMeasurementService2.shellRunner;
                    AppMeasurementService.checkService(config);
                    config.errorLog.log("registerTrigger called but app not eligible");
                }
            }
            case 7 -> {
                View view = (View) payload;
                // Throws if the view is null; postInvalidateOnAnimation then schedules the redraw
                // for the next animation frame instead of drawing now.
                Intrinsics.requireParameter(view, "$this$postInvalidateCompat");
                view.postInvalidateOnAnimation();
            }
            case 8 -> {
                // Load timeout tick: count down, and when time is up report the timeout and close the loading view.
                LoadTimer loadTimer = (LoadTimer) payload;
                // Holding the timer's lock keeps the enabled check, the decrement and the timeout
                // handling from interleaving with other code that locks the same timer.
                synchronized (loadTimer) {
                    if (loadTimer.enabled) {
                        // Each tick subtracts one step; with 1000 ms remaining and a 500 ms step,
                        // the first tick leaves 500 and schedules the next, and the second reaches
                        // 0 and times out.
                        loadTimer.remainingMs -= loadTimer.stepMs;
                        long state2 = loadTimer.remainingMs;
                        if (state2 <= 0) {
                            GameCallback callback = loadTimer.callback;
                            if (callback != null) {
                                GameSession loginTask = (GameSession) callback;
                                LogUtils.file("ProxySudFSTAPPImpl", "onLoadGameTimeout:");
                                LoadingView request = loginTask.loadingView;
                                if (request != null) {
                                    int currentStage = request.stage;
                                    reportTimeout:
                                    {
                                        // Clearing loadPending makes the report happen at most
                                        // once per load, even if a later tick times out again.
                                        if (loginTask.loadPending) {
                                            loginTask.loadPending = false;
                                            GameStats list = loginTask.stats;
                                            LogEntry code = list.entry;
                                            if (code != null) {
                                                SharedPrefsStore lock = AppContext.prefsStore;
                                                SessionConfig network = null;
                                                SessionWrapper grid;
                                                // Reporting stays on unless prefs, session and
                                                // config are all present and the config disables it.
                                                boolean pingEnabled = true;
                                                if ( lock != null
                                                        && (grid = (SessionWrapper) lock.session) != null
                                                        && (network = grid.config) != null ) {
                                                    pingEnabled = network.enabled;
                                                }
                                                if (pingEnabled) {

                                                    // The report is sent on the shared executor so the
                                                    // timer's lock is not held during network work.
                                                    LogReport logReport = new LogReport();
                                                    logReport.userId = AppContext.userId;
                                                    logReport.gameId = list.gameId;
                                                    logReport.timestamp = code.timestamp;
                                                    logReport.roomId = list.roomId;
                                                    Executor request2 = ExecutorHolder.executor;
                                                    int what = 19;
                                                    Runnable result = new BackgroundTask(what);
                                                    ((BackgroundTask) result).firstArg = logReport;
                                                    request2.execute(result);
                                                }
                                                // The log entry is filled with engine, SDK, memory
                                                // and storage details before the stage decides its
                                                // error code.
                                                code.engineVersion = list.engine.version;
                                                code.startTime = list.startTime;
                                                code.sdkVersion = list.sdk.sdkVersion;
                                                code.memoryUsage = list.memoryUsage();

                                                File filesDir = BitmapPoolProvider.getContext().getFilesDir();
                                                code.totalSpace = filesDir.getTotalSpace();
                                                code.usableSpace = filesDir.getUsableSpace();
                                                list.fillDeviceInfo(code);
                                                // Stage 80 gets code -10303 and stages 85 to 99 get
                                                // -10304; any other stage leaves the block without
                                                // writing or timestamping the entry.
                                                if (currentStage == 80) {
                                                    LogEntry entry = list.entry;
                                                    short errorCodeShort = -10303;
                                                    entry.errorCode = errorCodeShort;
                                                    entry.subCode = errorCodeShort;
                                                    code = list.entry;
                                                    String message = "引擎加载超时";
                                                    code.getClass();
                                                    code.message = message;
                                                } else {
                                                    int isPositive = 85;
                                                    if (currentStage < isPositive || currentStage >= 100) break reportTimeout;
                                                    LogEntry entry2 = list.entry;
                                                    int errorCodeInt = -10304;
                                                    entry2.errorCode = errorCodeInt;
                                                    entry2.subCode = errorCodeInt;
                                                    code = list.entry;
                                                    String message2 = "游戏加载超时";
                                                    code.getClass();
                                                    code.message = message2;
                                                }

                                                // The entry is marked as timed out, written, then
                                                // marked finished, and its timestamp is reset
                                                // afterwards so the next phase starts a fresh time.
                                                list.entry.mark("loadGameTimeout");
                                                list.entry.addStep(list.currentStage(), "loadGame");
                                                LogWriter.write(list.entry);
                                                list.entry.mark("loadGameFinished");
                                                LogEntry report = list.entry;
                                                report.getClass();
                                                report.timestamp = LazyKt.now();
                                            }
                                        }
                                    }
                                    // At stage 80 only the loading view is dismissed; the early
                                    // return skips finishLoading and the error dialog.
                                    if (currentStage == 80) {
                                        loginTask.loadingView.dismiss();
                                        return;
                                    }
                                }
                                // Reached for other stages and when there is no loading view;
                                // errorShown makes the error dialog appear at most once.
                                loginTask.finishLoading();
                                if (!loginTask.errorShown) {
                                    loginTask.errorShown = true;
                                    loginTask.showError(3, 0, 100);
                                }
                            }
                        } else {
                            // Time is left, so the timer schedules its next tick; a disabled timer
                            // schedules nothing and stops.
                            loadTimer.scheduleNext();
                        }
                    }
                }
            }
            case 9 -> {
                h6.WakeLockHolder releaseResult = (h6.WakeLockHolder) payload;
                // Checked and released under the holder's lock so a concurrent acquire or release
                // cannot change the held state between steps.
                synchronized (releaseResult.lock) {
                    if (releaseResult.isHeld()) {
                        Log.e("WakeLock", String.valueOf(releaseResult.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        releaseResult.release();
                        // If release() still leaves the lock held, the state is set to 1 and the
                        // forced-release hook runs.
                        if (releaseResult.isHeld()) {
                            releaseResult.state = 1;
                            releaseResult.onForcedRelease();
                        }
                    }
                }
            }
            case 10 -> {
                MessageSchema imageLoader = (MessageSchema) payload;
                Window.Callback mWindowCallback = imageLoader.callback;
                PanelMenu buffer = imageLoader.getPanelMenu();
                PanelMenu parent = buffer instanceof PanelMenu ? buffer : null;
                if (parent != null) {
                    // beginUpdate and endUpdate bracket the rebuild; the finally block ensures
                    // endUpdate runs even if the window callback throws.
                    parent.beginUpdate();
                }
                try {
                    buffer.clear();
                    // onPreparePanel runs only when onCreatePanelMenu returns true; if either
                    // returns false the menu is emptied so no half-built menu shows.
                    if (!mWindowCallback.onCreatePanelMenu(0, buffer) || !mWindowCallback.onPreparePanel(0, null, buffer)) {
                        buffer.clear();
                    }
                } finally {
                    if (parent != null) {
                        parent.endUpdate();
                    }
                }
            }
            // The flag is set only for the thread that runs this task, because the value lives in
            // a ThreadLocal.
            case 11 -> ((ThreadLocal) ((PermissionRequest) payload).flag).set(Boolean.TRUE);
            case 12 -> {
                ItemHeaderBinding queue = (ItemHeaderBinding) payload;
                ((LinkedList) queue.primary).poll();
                queue.runNextDelayed();
            }
            case 13 -> ((ObserverWrapper) payload).observer.refresh();
            case 14 -> {
                AccountFragment info = (AccountFragment) payload;
                // Marking it running before invalidateSelf makes the next draw reflect the running
                // state.
                info.setRunning(true);
                info.invalidateSelf();
            }
            case 15 -> {
                SheetSettler settler = (SheetSettler) payload;
                // Clearing pending lets a new settle post this runnable again.
                settler.pending = false;
                BottomSheetBehavior sheet = (BottomSheetBehavior) settler.sheet;
                ViewDragHelper dragHelper = sheet.viewDragHelper;
                // continueSettling returns true while the sheet is still moving, so the settler
                // posts itself again toward the same target.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    settler.settleTo(settler.targetState);
                    return;
                }
                BottomSheetBehavior stateSheet = (BottomSheetBehavior) settler.sheet;
                int state3 = stateSheet.state;
                // State 2 is BottomSheetBehavior's settling state; once movement stops it is
                // replaced by the target state, and any other state is left as it is.
                if (state3 == 2) {
                    stateSheet.setStateInternal(settler.targetState);
                }
            }
            // Builds a message from the JSON payload and hands it to the reporter.
            case 16 -> JsonReporter.report(JsonReporter.buildMessage("", (JSONObject) payload));
            default -> {
                DebugFragment info2 = (DebugFragment) payload;
                StatusChannel status = info2.channel;
                // The channel is reset before the default status is sent, and the same status is
                // then shown in the fragment.
                status.reset(0);
                StatusResult defaultStatus = StatusObserver.DEFAULT;
                status.sendStatus(24, 6, defaultStatus);
                info2.showStatus(defaultStatus);
            }
        }
    }
}
