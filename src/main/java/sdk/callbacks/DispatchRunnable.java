/*
 * Bundles many small deferred jobs into one Runnable. Each instance stores an integer kind and a
 * target object, and run() switches on kind, casts the target to the type that branch expects and
 * does that job. Instances are built with a target and a kind, then handed to handlers, executors,
 * the Choreographer or a view's animation queue; nothing here decides when they run. Kind 13
 * reschedules a fresh copy of itself every 60 seconds, kind 23 re-posts itself once per animation
 * frame, and kind 12 drains a task queue in a loop. Kind 13 holds its download weakly, so a
 * pending check does not keep the download reachable.
 */
package sdk.callbacks;

import actions.PendingAction;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAccess;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataAccess;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import app.chat2.CallbackList;
import app.chat2.DownloadTask;

import app.game.MultiTypeHandler;

import app.lifecycle.ParcelReader;

import app.runtime2.PermissionCallback;

import autoscroll.RampScroller;
import autoscroll.ScrollAssist;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GmsInternalAccess;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.androidgamesdk.ChoreographerCallback;
import com.google.firebase.messaging.n_2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdarel.sdk.pri_mini.J0_2;
import com.obdarel.sdk.pri_mini.f0_2;
import com.yzion.widgetlib.SwitchButton;

import common.BaseMessage;

import config.BackoffMetadata;
import config.FetchContinuation;
import config.RealtimeClient;

import continuations.ResultContinuation;

import drm.SessionHandle;

import extractors.ExtractorHandle;

import app.tasks.CommonGameFsm;

import app.runtime.ClickHandler;

import installations.InstallationsClient;

import items.ListItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import loader.GameLoader;

import loading.LoadingView;

import media.PreloadCallback;

import metrics.GameStatItem;

import org.json.JSONObject;

import records.TimeRange;

import refreshing.LoadMoreListener;
import refreshing.RefreshListenerHolder;

import app.load.engine.ResourceReference;

import com.google.android.gms.common.ConnectionResult;

import scroll.Scroller;

import session.GameSession;

import source.Slot;
import source.StageHolder;

import stats.GameStats;

import app.core.AppServiceLocator;

import tasks.QueuedTask;
import tasks.TaskQueue;
import tasks.TaskRecord;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudFSTAPP;
import tech.renlefen.mgp.logger.SudLogger;

import androidx.media3.exoplayer.upstream.Loader.ReleaseCallback;

import views.ViewRegistry;

import com.yzion.widgetlib.SwitchButton.ViewState;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). The one-argument constructor sets 13, and any value not matched
     * by a case falls to the default branch that appends to the history file.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type. A target of the wrong type is only detected as a
     * ClassCastException when run() executes, not at construction.
     */
    public final Object target;

    /**
     * Builds the kind-13 download watchdog. The download is wrapped in a WeakReference, so once it
     * has been collected get() returns null and the check chain stops.
     */
    public DispatchRunnable(DownloadTask downloadTask) {
        this.kind = 13;
        this.target = new WeakReference<>(downloadTask);
    }

    // Runs queued tasks until none is left; a failing task hands this runner back to the executor.
    private final void runQueue() {
        // Each pass calls awaitNext while holding the queue's own monitor, so picking the next
        // task is serialized with other code that synchronizes on the same queue. A null result
        // ends the loop and lets this thread return.
        while (true) {
            TaskQueue taskQueue = (TaskQueue) this.target;
            QueuedTask queuedTask;
            synchronized (taskQueue) {
                queuedTask = taskQueue.awaitNext();
            }
            if (queuedTask == null) {
                return;
            }
            TaskRecord taskRecord = queuedTask.record;
            // A queued task without a record throws NullPointerException here, before any logging
            // or execution.
            Intrinsics.checkNotNull(taskRecord);
            TaskQueue runner = (TaskQueue) this.target;
            // The FINE check is done once per task, so the starting, finished and failed messages
            // for that task either all appear or none do. startNanos stays -1 only when logging is
            // off, and it is then never read.
            boolean loggable = TaskQueue.logger.isLoggable(Level.FINE);
            long startNanos;
            if (loggable) {
                taskRecord.owner.backend.getClass();
                startNanos = System.nanoTime();
                ParcelReader.log(queuedTask, taskRecord, "starting");
            } else {
                startNanos = -1L;
            }
            try {
                TaskQueue.execute(runner, queuedTask);
            } catch (Throwable th) {
                // Before the error is rethrown, this same runner is resubmitted to the backend's
                // ThreadPoolExecutor, so the remaining queued tasks keep being drained on another
                // thread while this one unwinds. The finally block logs the failed run's duration
                // in either case.
                try {
                    MultiTypeHandler backend = runner.backend;
                    backend.getClass();
                    ((ThreadPoolExecutor) backend.executor).execute(this);
                    throw th;
                } finally {
                    if (loggable) {
                        taskRecord.owner.backend.getClass();
                        ParcelReader.log(queuedTask, taskRecord, "failed a run in ".concat(ParcelReader.formatNanos(System.nanoTime() - startNanos)));
                    }
                }
            }
            // Reached only when the task returned normally; the loop then fetches the next task.
            if (loggable) {
                taskRecord.owner.backend.getClass();
                ParcelReader.log(queuedTask, taskRecord, "finished run in ".concat(ParcelReader.formatNanos(System.nanoTime() - startNanos)));
            }
        }
    }

    /**
     * The pending value is taken, and the slot reset to NOT_SET, under the data lock, so a later
     * write to the slot starts from NOT_SET. setValue then delivers the taken value outside the
     * lock.
     */
    private final void dispatchPending() {
        Object obj;
        synchronized (LiveDataAccess.dataLock((LiveData) this.target)) {
            obj = LiveDataAccess.pendingData((LiveData) this.target);
            LiveDataAccess.setPendingData((LiveData) this.target, LiveDataAccess.NOT_SET);
        }
        LiveDataAccess.setValue((LiveData) this.target, obj);
    }

    /**
     * Every case returns except two: case 6 loops for as long as its thread lives, and case 24
     * always throws.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // This is the deferred start posted by pushAudio. It starts recognition in the stored
            // language, then clears pendingPushTask so a later pushAudio can post a new start.
            case 0: {
                TccSudASRImpl tccSudASRImpl = (TccSudASRImpl) this.target;
                tccSudASRImpl.startASR(tccSudASRImpl.mLanguage);
                tccSudASRImpl.pendingPushTask = null;
                return;
            }
            // Kinds 1 and 2 take the same path.
            case 1:
                ((BaseMessage) this.target).process();
                return;
            case 2:
                ((BaseMessage) this.target).process();
                return;
            // Acts only when animateState is 0 and the finger is still down. It cancels any
            // running animator, sets the state to 1 and copies the current view state into both
            // the before and after states. It then moves the after state to the side that checked
            // selects: buttonMaxX with checkedColor, or buttonMinX with uncheckColor. Starting the
            // animator moves the thumb from the before state toward the after state.
            case 3: {
                int initial = SwitchButton.ANIMATE_STATE_NONE;
                SwitchButton switchButton = (SwitchButton) this.target;
                int state = switchButton.animateState;
                if (state == 0 && state == 0 && switchButton.isTouchingDown) {
                    if (switchButton.valueAnimator.isRunning()) {
                        switchButton.valueAnimator.cancel();
                    }
                    switchButton.animateState = 1;
                    ViewState.copy(switchButton.beforeState, switchButton.viewState);
                    ViewState.copy(switchButton.afterState, switchButton.viewState);
                    if (switchButton.checked) {
                        ViewState thumbState = switchButton.afterState;
                        int position = thumbState.buttonX = switchButton.buttonMaxX;
                        thumbState.color = switchButton.checkedColor;
                        thumbState.lineX = position;
                    } else {
                        ViewState thumbState2 = switchButton.afterState;
                        thumbState2.buttonX = switchButton.buttonMinX;
                        thumbState2.color = switchButton.uncheckColor;
                        thumbState2.radius = switchButton.viewRadius;
                    }
                    switchButton.valueAnimator.start();
                }
                return;
            }
            // Clicks the end icon as if it were tapped, then calls jumpDrawablesToCurrentState so
            // state-list drawables skip their transition. If no view with that id exists,
            // findViewById returns null and performClick throws.
            case 4: {
                View view = ((TextInputLayout) this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            }
            case 5:
                ((PendingAction) this.target).execute();
                return;
            // remove() blocks until a ResourceReference is enqueued, and each one is passed to w.
            // An interrupt restores the thread's interrupt flag and the outer loop starts again,
            // so this case never returns.
            case 6: {
                n_2 cleaner = (n_2) this.target;
                cleaner.getClass();
                while (true) {
                    try {
                        while (true) {
                            cleaner.w((ResourceReference) ((ReferenceQueue) cleaner.e).remove());
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Fails the TaskCompletionSource with IOException("TIMEOUT"). trySetException returns
            // false if a result or error was already set, so the warning is logged only when this
            // timeout decided the outcome.
            case 7: {
                IOException timeout = new IOException("TIMEOUT");
                if (((TaskCompletionSource) this.target).trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            // Choreographer.getInstance() needs a Looper on the calling thread, so this kind must
            // run on a looper thread. The callback is queued for that thread's next frame.
            case 8:
                Choreographer.getInstance().postFrameCallback((ChoreographerCallback) this.target);
                return;
            // Handles the game view being attached again. Nothing happens if the session is
            // released or its app is not a CommonGameFsm. Otherwise it records the event, totals
            // the reload cost and restarts loading.
            case 9: {
                GameSession gameSession = (GameSession) ((PermissionCallback) this.target).owner;
                String tag = GameSession.TAG;
                gameSession.getClass();
                LogUtils.file("ProxySudFSTAPPImpl", "游戏窗口被移除之后又重新添加了执行：exeGameViewAttachedToWindowReload");
                if (!gameSession.released) {
                    ISudFSTAPP fstApp = gameSession.fstApp;
                    CommonGameFsm commonGameFsm = fstApp instanceof CommonGameFsm ? (CommonGameFsm) fstApp : null;
                    if (commonGameFsm != null) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("onGameViewAttachedToWindowReload", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LoadingView loadingView = gameSession.loadingView;
                        GameStats gameStats = gameSession.gameStats;
                        // With a loading view, the event goes to the view as update 3. Without
                        // one, it is recorded in the stats at stage 80 under the
                        // checkoutGamePackage name.
                        if (loadingView != null) {
                            loadingView.update(3, jSONObject);
                        } else {
                            gameStats.record(80, "checkoutGamePackage", jSONObject);
                        }
                        // finish(true) runs only when both a report and an item list exist. Both
                        // are read again after finish before the summed cost is stored in the
                        // report.
                        if (gameStats.report != null && gameStats.items != null) {
                            gameStats.finish(true);
                            if (gameStats.report != null) {
                                ArrayList items = gameStats.items;
                                if (items != null) {
                                    // Every item at stage 80 or later counts. For items 80:10,
                                    // 90:5, 80:7 the total is 10, then 15, then 22.
                                    long total = 0L;
                                    for (GameStatItem gameStatItem : (ArrayList<GameStatItem>) items) {
                                        int stage = gameStatItem.stage;
                                        if (stage >= 80) {
                                            total += gameStatItem.cost;
                                        }
                                    }
                                    gameStats.report.reloadCost = total;
                                }
                            }
                        }
                        GameInfo gameInfo = gameSession.gameInfo;
                        String gameUrl = gameSession.gameUrl;
                        // A destroyed state machine is left alone. Otherwise any current loader is
                        // cancelled and its field cleared before loadGame starts again with the
                        // session's game info and URL.
                        if (!commonGameFsm.destroyed) {
                            LogUtils.file("SUDRealSudFSTAPPImpl", "exeCommonGameReload");
                            GameLoader gameLoader = commonGameFsm.gameLoader;
                            if (gameLoader != null) {
                                gameLoader.cancel();
                                commonGameFsm.gameLoader = null;
                            }
                            commonGameFsm.loadGame(gameInfo, gameUrl);
                        }
                    }
                }
                return;
            }
            // Does nothing unless canConnect() is true. Inside the stored backoff window it only
            // schedules a retry. Outside it, it requests the installation token and id together;
            // whenAllComplete finishes once both have finished, whether or not they succeeded.
            // FetchContinuation then runs on the client's executor, and its task's outcome is
            // passed to a ResultContinuation.
            case 10: {
                RealtimeClient realtimeClient = (RealtimeClient) this.target;
                if (realtimeClient.canConnect()) {
                    BackoffMetadata backoffMetadata = realtimeClient.metadataStore.backoffMetadata();
                    realtimeClient.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // For example, with backoffEnd at 5000 ms and now at 3000 ms, before() is true
                    // and the retry path runs. At 5000 ms or later, before() is false and a
                    // connection is attempted.
                    if (new Date(currentTimeMillis).before(backoffMetadata.backoffEnd)) {
                        realtimeClient.retryAfterBackoff();
                    } else {
                        InstallationsClient installationsClient = (InstallationsClient) realtimeClient.installations;
                        Task tokenTask = installationsClient.getToken();
                        Task idTask = installationsClient.getId();
                        Task bothTask = Tasks.whenAllComplete(tokenTask, idTask);
                        FetchContinuation fetchContinuation = new FetchContinuation(realtimeClient, tokenTask, idTask, 0);
                        ScheduledExecutorService executorService = realtimeClient.executor;
                        Task connectTask = bothTask.continueWithTask(executorService, fetchContinuation);
                        Tasks.whenAllComplete(connectTask).continueWith(executorService, new ResultContinuation(9, realtimeClient, connectTask));
                    }
                }
                return;
            }
            // If a listener holder exists, its owner's load-more listener is called when one is
            // set; a missing listener does nothing. With no holder, p(2000, false) is called on
            // the layout.
            case 11: {
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
                RefreshListenerHolder listenerHolder = smartRefreshLayout.w0;
                if (listenerHolder != null) {
                    LoadMoreListener loadMoreListener = listenerHolder.owner.loadMoreListener;
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMore();
                    }
                } else {
                    smartRefreshLayout.p(2000, false);
                }
                return;
            }
            case 12:
                runQueue();
                return;
            // A collected download, or one that is no longer running, ends the chain. If more than
            // 60000 ms separate now and lastActiveTime (in either direction, because of abs), the
            // download is failed with -10302, its callback list is cleared and the request is
            // cancelled. For example, lastActiveTime 100000 and now 170000 give 70000, which times
            // out; now 150000 gives 50000, which only checks progress and reschedules.
            case 13: {
                DownloadTask downloadTask = (DownloadTask) ((WeakReference) this.target).get();
                if (downloadTask != null && downloadTask.isRunning()) {
                    if (Math.abs(System.currentTimeMillis() - downloadTask.lastActiveTime) > 60000L) {
                        LogUtils.file("SudDownloadTask", "download timeout");
                        SudLogger.d(DownloadTask.TAG, "download timeout");
                        downloadTask.fail(-10302, "download timeout");
                        CallbackList callbacks = downloadTask.callbacks;
                        if (callbacks != null) {
                            callbacks.list.clear();
                        }
                        downloadTask.request.cancel();
                    } else {
                        downloadTask.checkProgress();
                        // A new runnable is created each round and stored in timeoutTask, so the
                        // task always holds the handle of its latest pending check.
                        DispatchRunnable timeoutTask = downloadTask.timeoutTask = new DispatchRunnable(downloadTask);
                        downloadTask.handler.postDelayed(timeoutTask, 60000L);
                    }
                }
                return;
            }
            // Every slot is reset, and any session it holds is released through that slot's event
            // dispatcher before session and format are cleared. The extractor is then released and
            // dropped, and the input cleared. A second run finds these fields null and skips those
            // releases.
            case 14: {
                StageHolder stageHolder = (StageHolder) (ReleaseCallback) this.target;
                for (Slot slot : stageHolder.slots) {
                    slot.reset(true);
                    SessionHandle session = slot.session;
                    if (session != null) {
                        session.release(slot.eventDispatcher);
                        slot.session = null;
                        slot.format = null;
                    }
                }
                PreloadCallback preloadCallback = stageHolder.preloadCallback;
                ExtractorHandle extractor = (ExtractorHandle) preloadCallback.extractor;
                if (extractor != null) {
                    extractor.release();
                    preloadCallback.extractor = null;
                }
                preloadCallback.input = null;
                return;
            }
            // Sends event 3 to the owner of each item, in the collection's iteration order. An
            // empty collection does nothing.
            case 15:
                for (ListItem listItem : (Collection<ListItem>) this.target) {
                    listItem.owner.dispatchEvent(listItem, 3, null);
                }
                return;
            case 16:
                ((ListItem) this.target).owner.handleItem((ListItem) this.target);
                return;
            case 17:
                ViewPagerAccess.endScroll((ViewPager) this.target, 0);
                return;
            case 18:
                ((Scroller) this.target).setScrollState(0);
                return;
            // Clears the view's stored hover runnable, then recomputes its drawable state.
            case 19: {
                View listView = (View) this.target;
                AppCompatAccess.setResolveHoverRunnable(listView, null);
                AppCompatAccess.drawableStateChanged(listView);
                return;
            }
            case 20: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.target;
                // The pending-request flag is private to the served SearchAutoComplete; its own
                // showSoftInputIfNecessary() checks it, shows the keyboard and clears it.
                AppCompatAccess.showSoftInputIfNecessary(searchAutoComplete);
                return;
            }
            case 21:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 22:
                dispatchPending();
                return;
            // Runs one frame of assisted scrolling. A reset request restarts the ramp at the
            // current animation time, with stopTime -1 so no stop is set, and stopValue 0.5.
            // Scrolling ends once a stop has been set and its ramp-down has elapsed, or once
            // shouldAnimate() returns false. Otherwise the list scrolls by the computed delta and
            // this runnable re-posts itself.
            case 23: {
                ScrollAssist scrollAssist = (ScrollAssist) this.target;
                if (scrollAssist.animating) {
                    boolean needsReset = scrollAssist.needsReset;
                    RampScroller scroller = scrollAssist.scroller;
                    if (needsReset) {
                        scrollAssist.needsReset = false;
                        scroller.getClass();
                        long startTime = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.lastTime = startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // && binds tighter than ||, so shouldAnimate() is checked whenever the
                    // ramp-down test is false.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !scrollAssist.shouldAnimate()) {
                        scrollAssist.animating = false;
                    } else {
                        boolean needsCancel = scrollAssist.needsCancel;
                        View view2 = scrollAssist.target;
                        if (needsCancel) {
                            scrollAssist.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // A pending cancel sends a single synthetic action-3 (ACTION_CANCEL)
                            // event to the target view, so it drops the gesture it was tracking.
                            // The event is recycled immediately after.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view2.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // lastTime is set by the reset branch. A value of 0 means the ramp was
                        // never started, and elapsed time would be measured from zero.
                        if (scroller.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(now);
                        long elapsed = now - scroller.lastTime;
                        scroller.lastTime = now;
                        // value*4 - 4*value² equals 4v(1-v), which is 0 at v=0 and v=1 and peaks
                        // at 1 when v=0.5. For example, 16 ms elapsed, value 0.5 and
                        // targetVelocity 2 give 16*1*2 = 32 pixels. The int cast truncates toward
                        // zero.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity);
                        scrollAssist.listView.scrollListBy(delta);
                        WeakHashMap cache = ViewRegistry.cache;
                        // Re-posting on the animation queue repeats this branch once per frame
                        // until the stop test clears animating.
                        view2.postOnAnimation(this);
                    }
                }
                return;
            }
            // Wraps the stored exception in an unchecked RuntimeException on whichever thread runs
            // this, so it propagates from run().
            case 24: {
                Exception exc = (Exception) this.target;
                throw new RuntimeException(exc);
            }
            // Adds the request manager as a listener of its own lifecycle at the time this runs.
            case 25: {
                com.bumptech.glide.RequestManager manager = (com.bumptech.glide.RequestManager) this.target;
                com.bumptech.glide.GlideAccess.lifecycle(manager).addListener(manager);
                return;
            }
            case 26:
                GmsInternalAccess.onConnected(this.target);
                return;
            // The disconnect reason text is built from the client's class name.
            case 27: {
                Api.Client client = GmsInternalAccess.signedOutClient(this.target);
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Reports a ConnectionResult with code 4 to the sign-in callback.
            case 28:
                GmsInternalAccess.signInCallback(this.target).zae(new ConnectionResult(4));
                return;
            default: {
                // Appends the record to the history file, dropping the oldest entry once it grows too long.
                System.currentTimeMillis();
                String text = ((TimeRange) this.target).toString();
                Context context;
                // The context is read under J0_2's class lock. If it is still null, getDir throws
                // before any file work starts.
                synchronized (J0_2.class) {
                    context = J0_2.c;
                }
                File dir = context.getDir("obdarel_pri", 0);
                String fileName = f0_2.f;
                File file = new File(dir, fileName);
                // length is the size of the new record alone, and it sets the size limit for the
                // whole history below.
                int length = text.length();
                // Threads in this process are serialized on the shared monitor. fileChannel.lock()
                // adds an exclusive file lock for other processes, so the read-modify-write cannot
                // interleave.
                synchronized (com.obdarel.sdk.pri_mini.M_2.b) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    FileChannel fileChannel = null;
                    RandomAccessFile randomAccessFile = null;
                    FileLock fileLock = null;
                    try {
                        randomAccessFile = new RandomAccessFile(file, "rw");
                        fileChannel = randomAccessFile.getChannel();
                        fileLock = fileChannel.lock();
                        if (randomAccessFile.length() != 0L) {
                            // Existing content is read 1024 bytes at a time. clear() resets the
                            // buffer so each read fills it from index 0, which matches the write
                            // from offset 0.
                            ByteBuffer readBuffer = ByteBuffer.allocate(1024);
                            while (true) {
                                int read = fileChannel.read(readBuffer);
                                if (read <= 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(readBuffer.array(), 0, read);
                                ((Buffer) readBuffer).clear();
                            }
                            // Joining the stream into a string uses
                            // ByteArrayOutputStream.toString(), which decodes the bytes with the
                            // platform's default charset.
                            text = byteArrayOutputStream + "," + text;
                            // Each run drops at most the first comma-separated entry. For example,
                            // a 9-character record gives a limit of (9+1)*50 = 500; if the joined
                            // text is 510 long, everything up to and including the first comma is
                            // removed.
                            if (text.length() > (length + 1) * 50) {
                                text = text.substring(text.indexOf(",") + 1);
                            }
                        }
                        // Writing restarts at 0 because the read left the channel at the end.
                        // truncate then cuts off old bytes beyond the new text, which matters
                        // after a trim has made it shorter.
                        fileChannel.position(0L);
                        ByteBuffer writeBuffer = ByteBuffer.wrap(text.getBytes());
                        while (writeBuffer.hasRemaining()) {
                            fileChannel.write(writeBuffer);
                        }
                        fileChannel.truncate(writeBuffer.position());
                    } catch (Throwable ignored) {
                    }
                    // Errors above are swallowed, so these steps run after success or failure
                    // alike. A lock that was never acquired, or is no longer valid, is skipped,
                    // and the channel and file are closed quietly.
                    if (fileLock != null && fileLock.isValid()) {
                        try {
                            fileLock.release();
                        } catch (IOException ignored) {
                        }
                    }
                    AppServiceLocator.closeQuietly(fileChannel);
                    AppServiceLocator.closeQuietly(randomAccessFile);
                }
                return;
            }
        }
    }

    /**
     * The caller chooses both kind and target, and the target must be of the type that kind's
     * branch casts it to.
     */
    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
