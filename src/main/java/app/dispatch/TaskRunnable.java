/*
 * Wraps one deferred action as an integer kind plus three untyped arguments; when run, it casts
 * the arguments to the types that kind expects and performs that one action. The actions cover
 * media event forwarding, queue tracking, a WebView script call, remote-config assignment logging,
 * file MD5 checks, download listener fan-out, login result handling, fragment transition steps,
 * task-completion plumbing, emoji setup and Retrofit callback delivery. The creator must pair each
 * kind with arguments of the matching types, because a mismatch only surfaces as a
 * ClassCastException inside run. All four fields are final, so an instance can be built on one
 * thread and run later on another.
 */
package app.dispatch;

import ui.HomeFragment;
import ui.PopupDialog;
import ui.TransactionFactory;

import store.SharedPrefsStore;

import session.PlayerSession;
import player.QueueUpdater;

import collections.BaseList;
import collections.ListBuilder;
import collections.RoomChatFragment;

import app.chat.DownloadListener;
import app.chat.VideoDownloadManager;

import app.result.LoginRequest;
import app.result.NativeLoginHandler;
import app.result.WebLoginHandler;

import androidx.media3.common.util.Assertions;

import forwarding.ForwardingListener;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import surface.SurfaceCompat;

import tracking.QueueTracker;

import androidx.fragment.app.A0_2;
import androidx.fragment.app.C0_2;
import androidx.fragment.app.H0_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.v0;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import tech.renlefen.mgp.base.ThreadUtils;

public final class TaskRunnable implements java.lang.Runnable {
    /**
     * Selects the branch of run; values from 0 to 22 have their own case, and any other value
     * falls through to the Retrofit failure delivery in the default branch.
     */
    public final int kind;
    /**
     * The meaning and type of each argument depend on kind; run casts them without checking, so a
     * wrong type fails only when the task executes.
     */
    public final java.lang.Object firstArg;
    public final java.lang.Object secondArg;
    public final java.lang.Object thirdArg;

    /**
     * Arguments come first and the kind last, so callers must keep this order when building a
     * task.
     */
    public TaskRunnable(java.lang.Object firstArg, java.lang.Object secondArg, java.lang.Object thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Run for kind 21: the three arguments are the loader holding the context, the callback that
     * receives failure, and the executor the font metadata loader should use.
     */
    private final void initEmojiCompat() {
        emoji.EmojiLoader config = (emoji.EmojiLoader) this.firstArg;
        support.JsonUtils callback = (support.JsonUtils) this.secondArg;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.thirdArg;
        config.getClass();
        try {
            fonts.EmojiConfig emojiConfig = support.BitmapUtils.createConfig(config.context);
            // A missing provider is thrown inside the try, so it reaches the same catch as any
            // load error: onFailed is called and the executor is shut down.
            if (emojiConfig == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            fonts.FontMetadataLoader loader = (fonts.FontMetadataLoader) emojiConfig.metadataLoader;
            // The executor is assigned under the loader's lock before load is called, so the
            // loader already sees it when loading starts.
            synchronized (loader.lock) {
                loader.executor = executor;
            }
            emojiConfig.metadataLoader.load(new fonts.LoaderCallback(callback, executor));
        } catch (Throwable error) {
            callback.onFailed(error);
            executor.shutdown();
        }
    }

    @Override
    public final void run() {
        verify.VerifyResultTask verifyTask;
        switch (this.kind) {
            // If the SurfaceView has no root surface control yet, the branch returns without
            // running the third-argument runnable, so that work is skipped rather than run
            // unsynchronised.
            case 0:
                GroupMemberCache cache = (GroupMemberCache) this.firstArg;
                cache.getClass();
                android.view.AttachedSurfaceControl rootSurfaceControl = ((android.view.SurfaceView) this.secondArg).getRootSurfaceControl();
                if (rootSurfaceControl != null) {
                    // A new sync group is stored on the cache, and checkState throws
                    // IllegalStateException if adding the root surface control returns false,
                    // which stops the runnable below from running.
                    Assertions.checkState((cache.syncGroup = QualityFragment.createSyncGroup()).add(rootSurfaceControl, new runnables.ActionRunnable(5)));
                    ((java.lang.Runnable) this.thirdArg).run();
                    // The runnable has already run before this point, so its changes are part of
                    // what this transaction applies on the next draw.
                    SurfaceCompat.applyTransactionOnDraw(rootSurfaceControl, TransactionFactory.create());
                    return;
                }
                return;
            case 1:
                // Rebuilds the tracker's queue from the ListBuilder; the first queue entry becomes
                // the playing period and the third argument becomes the reading period.
                QueueUpdater updater = (QueueUpdater) this.firstArg;
                updater.getClass();
                RoomChatFragment queue = ((ListBuilder) this.secondArg).build();
                app.diagnostics.AnalyticsDispatcher dispatcher = updater.analyticsDispatcher;
                HomeFragment playerUI = dispatcher.player;
                playerUI.getClass();
                QueueTracker tracker = dispatcher.queueTracker;
                tracker.getClass();
                tracker.queue = BaseList.copyOf(queue);
                // With an empty queue, the playing and reading periods keep their previous values,
                // but the timelines are still refreshed below.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (MediaPeriodId) queue.get(0);
                    MediaPeriodId period = (MediaPeriodId) this.thirdArg;
                    period.getClass();
                    tracker.readingPeriod = period;
                }
                // The current period is only computed when none is set yet. Once a period exists,
                // later queue updates keep it.
                if (((MediaPeriodId) tracker.currentPeriod) == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod(playerUI, (BaseList) tracker.queue, (MediaPeriodId) tracker.playingPeriod, (PopupDialog) tracker.period);
                }
                tracker.updateTimelines(((PlayerSession) playerUI).getCurrentTimeline());
                return;
            case 2:
                // Cases 2 and 3 reach the analytics dispatcher through the first argument's media
                // source list, and the Pair carries the window index first and the period id
                // second.
                app.diagnostics.AnalyticsDispatcher formatDispatcher = (app.diagnostics.AnalyticsDispatcher) ((playlist.SourceList) ((ForwardingListener) this.firstArg).mediaSources).listener;
                android.util.Pair pair = (android.util.Pair) this.secondArg;
                formatDispatcher.onDownstreamFormatChanged((java.lang.Integer) pair.first, (MediaPeriodId) pair.second, (MediaLoadData) this.thirdArg);
                return;
            case 3:
                app.diagnostics.AnalyticsDispatcher errorDispatcher = (app.diagnostics.AnalyticsDispatcher) ((playlist.SourceList) ((ForwardingListener) this.firstArg).mediaSources).listener;
                android.util.Pair pair2 = (android.util.Pair) this.secondArg;
                errorDispatcher.onDrmSessionManagerError((java.lang.Integer) pair2.first, (MediaPeriodId) pair2.second, (java.lang.Exception) this.thirdArg);
                return;
            case 4:
                // Builds a call of the form javascript:name(a,b). For example, name cb with items
                // 1 and 2 gives javascript:cb(1,2). Items are joined as their string form without
                // quotes, so callers must pass values that are already valid script literals.
                java.lang.String script = "javascript:" + ((java.lang.String) this.secondArg) + "(" + app.util.CollectionUtils.joinToString((java.lang.Iterable) this.thirdArg, ",", null, null, null, 62) + ")";
                ((android.webkit.WebView) this.firstArg).loadUrl(script);
                return;
            case 5:
                // Cases 5 and 10 follow the same path: take the reading event time from the
                // session's dispatcher and send an action carrying the Format and
                // DecoderReuseEvaluation. They differ only in the event id and the action code.
                playback.PlayerHost audioHost = (playback.PlayerHost) this.firstArg;
                audioHost.getClass();
                int audioSdkInt = androidx.media3.common.util.Util.SDK_INT;
                PlayerSession baseUI = audioHost.listener.owner;
                baseUI.getClass();
                app.diagnostics.AnalyticsDispatcher eventDispatcher = baseUI.analyticsDispatcher;
                app.diagnostics.EventTime eventTime = eventDispatcher.readingEventTime();
                eventDispatcher.sendEvent(eventTime, 1009, new app.diagnostics.EventAction(eventTime, (androidx.media3.common.Format) this.secondArg, (androidx.media3.exoplayer.DecoderReuseEvaluation) this.thirdArg, 14));
                return;
            case 6:
                // Cases 6 and 8 take the window index and period id from the first argument and
                // pass them, together with the third argument, to the listener given as the second
                // argument.
                DrmSessionEventListener.EventDispatcher eventContext = (DrmSessionEventListener.EventDispatcher) this.firstArg;
                int first = eventContext.windowIndex;
                MediaPeriodId second = eventContext.mediaPeriodId;
                ((DrmSessionEventListener) this.secondArg).onDrmSessionManagerError(first, second, (java.lang.Exception) this.thirdArg);
                return;
            case 7:
                personalization.PersonalizationHandler handler = (personalization.PersonalizationHandler) this.firstArg;
                java.lang.String key = (java.lang.String) this.secondArg;
                remoteconfig.ConfigContainer configContainer = (remoteconfig.ConfigContainer) this.thirdArg;
                logging.PermissionCallback logger = handler.logger;
                com.google.firebase.analytics.connector.AnalyticsConnector analyticsConnector = (com.google.firebase.analytics.connector.AnalyticsConnector) ((com.google.firebase.inject.Provider) logger.connectorProvider).get();
                // Nothing is logged when no analytics connector is available, or when the metadata
                // or config values object is empty.
                if (analyticsConnector != null) {
                    JSONObject assignments = configContainer.personalizationMetadata;
                    if (assignments.length() >= 1) {
                        JSONObject arms = configContainer.configValues;
                        if (arms.length() >= 1) {
                            // The key must have an assignment entry with a non-empty choiceId;
                            // otherwise the branch ends without logging.
                            JSONObject assignment = assignments.optJSONObject(key);
                            if (assignment != null) {
                                java.lang.String experimentId = assignment.optString("choiceId");
                                if (!experimentId.isEmpty()) {
                                    java.util.Map map = (java.util.Map) logger.choiceCache;
                                    // Checking and updating the cache under one lock lets only one
                                    // of two concurrent tasks for the same key and choiceId pass.
                                    // A repeat with the same choiceId returns here, so each new
                                    // choice for a key is logged once.
                                    synchronized (map) {
                                        if (experimentId.equals(((java.util.Map) logger.choiceCache).get(key))) {
                                            return;
                                        }
                                        ((java.util.Map) logger.choiceCache).put(key, experimentId);
                                    }
                                    // The first event records the assignment details, and armIndex
                                    // falls back to -1 when absent; the second event records only
                                    // the choiceId.
                                    android.os.Bundle bundle = new android.os.Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", arms.optString(key));
                                    bundle.putString("personalization_id", assignment.optString("personalizationId"));
                                    bundle.putInt("arm_index", assignment.optInt("armIndex", -1));
                                    bundle.putString("group", assignment.optString("group"));
                                    analyticsConnector.logEvent("fp", "personalization_assignment", bundle);
                                    android.os.Bundle bundle2 = new android.os.Bundle();
                                    bundle2.putString("_fpid", experimentId);
                                    analyticsConnector.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                    return;
                }
                return;
            case 8:
                SharedPrefsStore store = (SharedPrefsStore) this.firstArg;
                int windowIndex = store.windowIndex;
                MediaPeriodId mediaPeriodId = (MediaPeriodId) store.periodId;
                ((MediaSourceEventListener) this.secondArg).onDownstreamFormatChanged(windowIndex, mediaPeriodId, (MediaLoadData) this.thirdArg);
                return;
            case 9:
                java.io.File file = (java.io.File) this.firstArg;
                // The file's MD5 is computed on the thread running this task, and only the verdict
                // is handed to the UI thread.
                java.lang.String actualMD5 = support.JsonUtils.fileMd5(file);
                java.lang.String expectedMd5 = (java.lang.String) this.secondArg;
                // An empty or null expected hash counts as a pass. The comparison ignores case, so
                // an upper-case expected hash matches a lower-case computed one. Both outcomes
                // pass the actual hash to the callback.
                if (android.text.TextUtils.isEmpty(expectedMd5) || expectedMd5.equalsIgnoreCase(actualMD5)) {
                    verifyTask = new verify.VerifyResultTask((callbacks.FileCheckCallback) this.thirdArg, file, expectedMd5, true, actualMD5);
                } else {
                    verifyTask = new verify.VerifyResultTask((callbacks.FileCheckCallback) this.thirdArg, file, expectedMd5, false, actualMD5);
                }
                ThreadUtils.postUITask(verifyTask);
                return;
            case 10:
                playback.PlayerHost videoHost = (playback.PlayerHost) this.firstArg;
                videoHost.getClass();
                int videoSdkInt = androidx.media3.common.util.Util.SDK_INT;
                PlayerSession baseUI2 = videoHost.listener.owner;
                baseUI2.getClass();
                app.diagnostics.AnalyticsDispatcher eventDispatcher2 = baseUI2.analyticsDispatcher;
                app.diagnostics.EventTime eventTime2 = eventDispatcher2.readingEventTime();
                eventDispatcher2.sendEvent(eventTime2, 1017, new app.diagnostics.EventAction(eventTime2, (androidx.media3.common.Format) this.secondArg, (androidx.media3.exoplayer.DecoderReuseEvaluation) this.thirdArg, 12));
                return;
            case 11:
                // Cases 11 and 12 notify every registered download listener in iteration order,
                // with success taking two strings and error taking a string and a Throwable.
                java.util.Iterator<DownloadListener> it = ((VideoDownloadManager) this.firstArg).listeners.iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    DownloadListener next = it.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    (next).onSuccess((java.lang.String) this.secondArg, (java.lang.String) this.thirdArg);
                }
                return;
            case 12:
                java.util.Iterator<DownloadListener> it2 = ((VideoDownloadManager) this.firstArg).listeners.iterator();
                Intrinsics.checkNotNullExpressionValue(it2, "iterator(...)");
                while (it2.hasNext()) {
                    DownloadListener next2 = it2.next();
                    Intrinsics.checkNotNullExpressionValue(next2, "next(...)");
                    (next2).onError((java.lang.String) this.secondArg, (java.lang.Throwable) this.thirdArg);
                }
                return;
            case 13:
                // Values are validated first. Only a validation that returns normally leads to
                // completion with the bundle; an ImageUriException instead completes with a null
                // bundle and the exception.
                WebLoginHandler webHandler = (WebLoginHandler) this.firstArg;
                Intrinsics.checkNotNullParameter(webHandler, "this$0");
                LoginRequest webRequest = (LoginRequest) this.secondArg;
                Intrinsics.checkNotNullParameter(webRequest, "$request");
                android.os.Bundle values = (android.os.Bundle) this.thirdArg;
                Intrinsics.checkNotNullParameter(values, "$values");
                try {
                    webHandler.validateValues(webRequest, values);
                    webHandler.onComplete(webRequest, values, null);
                    return;
                } catch (errors.ImageUriException e) {
                    webHandler.onComplete(webRequest, null, e);
                    return;
                }
            case 14:
                NativeLoginHandler nativeHandler = (NativeLoginHandler) this.firstArg;
                Intrinsics.checkNotNullParameter(nativeHandler, "this$0");
                LoginRequest request = (LoginRequest) this.secondArg;
                Intrinsics.checkNotNullParameter(request, "$request");
                android.os.Bundle bundle = (android.os.Bundle) this.thirdArg;
                Intrinsics.checkNotNullParameter(bundle, "$extras");
                try {
                    // If processing the extras throws, handleResultOk is skipped and one of the
                    // error paths below reports the failure.
                    nativeHandler.processExtras(request, bundle);
                    nativeHandler.handleResultOk(request, bundle);
                    return;
                } catch (errors.ServiceException e2) {
                    errors.RequestError errorResult = e2.requestError;
                    nativeHandler.handleResultError(request, errorResult.errorType, errorResult.getErrorMessage(), java.lang.String.valueOf(errorResult.errorCode));
                    return;
                } catch (errors.ImageUriException e3) {
                    nativeHandler.handleResultError(request, null, e3.getMessage(), null);
                    return;
                }
            case 15:
                android.view.ViewGroup container = (android.view.ViewGroup) this.firstArg;
                Intrinsics.checkNotNullParameter(container, "$container");
                e_2 effect = (e_2) this.thirdArg;
                Intrinsics.checkNotNullParameter(effect, "this$0");
                // The view transition on the container is ended before the effect is handed on.
                container.endViewTransition((android.view.View) this.secondArg);
                effect.c.a.c(effect);
                return;
            case 16:
                o_2 transitionEffect = (o_2) this.thirdArg;
                Intrinsics.checkNotNullParameter(transitionEffect, "this$0");
                androidx.fragment.app.I_2 inFragment = ((H0_2) this.firstArg).c;
                androidx.fragment.app.I_2 outFragment = ((H0_2) this.secondArg).c;
                A0_2 impl = v0.a;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                Intrinsics.checkNotNullParameter(transitionEffect.n, "sharedElements");
                // The branch picks which fragment's enter transition callback is requested, based
                // on the flag read from the transition effect.
                if (transitionEffect.o) {
                    outFragment.getEnterTransitionCallback();
                    return;
                } else {
                    inFragment.getEnterTransitionCallback();
                    return;
                }
            case 17:
                java.lang.Object implArg = this.firstArg;
                java.lang.Object rectArg = this.thirdArg;
                Intrinsics.checkNotNullParameter((C0_2) implArg, "$impl");
                Intrinsics.checkNotNullParameter((android.graphics.Rect) rectArg, "$lastInEpicenterRect");
                // Both arguments are checked for null before this static call uses the view and
                // the rectangle.
                C0_2.j((android.view.View) this.secondArg, (android.graphics.Rect) rectArg);
                return;
            case 18:
                java.lang.Object serviceArg = this.firstArg;
                java.lang.Object intentArg = this.secondArg;
                com.google.firebase.messaging.g_2 firebaseMessagingService = (com.google.firebase.messaging.g_2) serviceArg;
                firebaseMessagingService.getClass();
                try {
                    firebaseMessagingService.handleIntent((android.content.Intent) intentArg);
                    return;
                } finally {
                    com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) this.thirdArg;
                    completionSource.setResult((java.lang.Object) null);
                }
            case 19:
                com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager$loadFaceData$loadEmojiThread$1.a((com.tencent.qcloud.tuikit.timcommon.component.face.DefaultFaceManager) this.firstArg, (java.lang.String) this.secondArg, (com.tencent.qcloud.tuikit.timcommon.component.face.Emoji) this.thirdArg);
                return;
            case 20:
                java.lang.Object completionArg = this.thirdArg;
                java.lang.Object executorArg = this.secondArg;
                java.util.concurrent.Callable callable = (java.util.concurrent.Callable) this.firstArg;
                // The Task returned by the callable is continued on the supplied executor, and the
                // continuation settles the completion source.
                com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) completionArg;
                try {
                    ((com.google.android.gms.tasks.Task) callable.call()).continueWith((java.util.concurrent.Executor) executorArg, new continuations.ResultContinuation(taskSource, 2));
                    return;
                } catch (java.lang.Exception e4) {
                    taskSource.setException(e4);
                    return;
                }
            case 21:
                initEmojiCompat();
                return;
            case 22:
                retrofit2.Call call = (retrofit2.Call) ((app.result.ItemHeaderBinding) this.firstArg).call;
                // Cancellation is checked when the callback is delivered, not when the response
                // arrived, so a call cancelled in between is reported as an IOException with the
                // message "Canceled" instead of its response.
                boolean canceled = call.isCanceled();
                retrofit2.Callback callbackHandler = (retrofit2.Callback) this.secondArg;
                if (canceled) {
                    callbackHandler.onFailure(call, new java.io.IOException("Canceled"));
                } else {
                    callbackHandler.onResponse(call, (retrofit2.Response) this.thirdArg);
                }
                return;
            default:
                // Any kind not matched above delivers the third argument as the failure of the
                // call held by the first argument.
                retrofit2.Call failedCall = (retrofit2.Call) ((app.result.ItemHeaderBinding) this.firstArg).call;
                ((retrofit2.Callback) this.secondArg).onFailure(failedCall, (java.lang.Throwable) this.thirdArg);
                return;
        }
    }
}
