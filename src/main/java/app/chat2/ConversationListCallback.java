/*
 * Bundles many unrelated callbacks and helpers into one class: the int kind picks the role, and
 * the two untyped slots primary and secondary hold whatever that role needs. Each constructor
 * fills the slots for one role, and each interface method casts them back, so a method only works
 * on an instance built for a kind it expects; any other instance fails with a ClassCastException
 * or NullPointerException. The roles include game package preloading keyed by mgId, SVG path
 * parsing into an android Path, Glide cache-key and encoder helpers, a backup-aware file opener,
 * closed-caption track setup, instant-messaging result handlers that resume coroutines for several
 * fragments, and install-referrer handling. The preload methods share the HashMap in primary,
 * which maps mgId to ApiCallback, with the task queue held by CoreDownloader.instance.
 */
package app.chat2;

import app.adapter.ConversationAdapter;
import androidx.core.graphics.Insets;
import app.callback.GameInfoCallback;
import app.callback.MappingCallback;
import app.chat.LoginManager;
import app.chat.ResultCallback;
import app.chat.ResultCallbacks;
import app.chatroom.ui2.RoomShareFragment;
import corecallbacks.CheckCallback;
import app.platform.CameraConfig;
import sdk.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.crash.CrashHandler;
import app.dialog2.ItemClickListener;
import app.dialog2.TextWithId;
import app.base.BaseDialog;
import app.dispatch2.DispatchHandler;
import app.dispatch.Dispatcher;
import core.download.DownloadListener;
import topic.bus.EventBus2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import app.geometry.FloatPoint;
import app.ipc.MessengerCompat;
import vote.VoteDialogChoiceListener;
import app.level.UserSelectFragment;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import app.load.cache.MessageDigester;
import com.bumptech.glide.load.engine.Resource;
import app.result.GameItemBinding;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.LruCache;
import app.load.util.HexUtils;
import app.log.DebugLog;
import util.MainThreadRunner;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import mediautil.AssertUtils;
import app.media.util.AtomicFile;
import app.media.util.ObjectQueue;
import app.share.ResultListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import app.async.RequestFactory;
import app.preload.CoreSpec;
import app.preload.callback.PkgCallback;
import app.preload.task.SudCallback;
import app.referrer.ReferrerClientImpl;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinderKt;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDataFinder;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;
import app.report.ReportEvent;
import app.room.DeferredAction;
import app.room.GiftVoteFragment;
import app.room.RoomFragment;
import app.room2.RoomVideoFragment;
import app.liveroom.ChatRoomRtcController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.safety.CrashReporter;
import app.scope.ScopeHolder;
import app.scope.ScopedSource;
import app.sdk.SdkState;
import app.sdk.core.SudCore;
import app.svg.PathCommands;
import kotlin.text.StringsKt;
import app.text.TextReplacer;
import app.text.builder.StringBuilders;
import app.text.join.TextJoin;
import app.theme.ThemeProvider;
import app.theme.ThemeWrapper;
import app.theme.ThemeWrapperImpl;
import app.tribe.detail.TribeDetailFragment;
import app.ui.binding.GiftVoteBinding;
import databinding.EventItemBinding;
import app.util.CollectionSizes;
import app.video.VideoUrls;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.android.installreferrer.commons.InstallReferrerCommons;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.UserBean;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import tech.renlefen.logger.LogUtils;
import tech.renlefen.mgp.base.ThreadUtils;
import tech.renlefen.mgp.core.GameInfo;
import tech.renlefen.mgp.core.ISudGamePkgPreload;
import tech.renlefen.mgp.core.ISudListenerPreloadMGPkg;
import tech.renlefen.mgp.core.PkgDownloadStatus;
import tech.renlefen.mgp.logger.SudLogger;

public final class ConversationListCallback
        implements ISudGamePkgPreload,
        V2TIMValueCallback,
        ItemClickListener,
        ResultCallback,
        ThemeProvider,
        ClassDataFinder,
        ResourceEncoder,
        InstallReferrerStateListener,
        Flow,
        CheckCallback,
        V2TIMCallback,
        ResultListener {

    public static volatile ConversationListCallback instance;
    // Selects which of the shared callbacks this instance acts as.
    public final int kind;
    /**
     * The role's second object. Examples: the backup File for kind 4, the TrackOutput array for
     * kind 7, the cached parsed Path for kind 5 (null until copyPathTo first runs), and the
     * Continuation that the IM results resume for kinds 2, 6 and 14.
     */
    public Object secondary;
    /**
     * The role's main object. Examples: the target File for kind 4, the Format list for kind 7,
     * the path string for kind 5, and the mgId to ApiCallback map for the preload role built by
     * the Context constructor.
     */
    public Object primary;

    /**
     * Builds the container-backed roles; any kind not listed below leaves both slots null.
     */
    public ConversationListCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                // Kind 16 holds at most 1000 computed key strings for getOrComputeKey; secondary
                // is the digester pool that computeDiskCacheKey borrows from.
                this.primary = new LruCache(1000L);
                this.secondary = RequestFactory.create(10, new CrashHandler(8));
                break;
            case 17:
                this.primary = new HashMap();
                this.secondary = new SparseArray();
                break;
            case 27:
                // Kind 27 binds to the main looper, so any work posted through it runs on the UI
                // thread.
                Handler handler = new Handler(Looper.getMainLooper());
                this.secondary = handler;
                this.primary = new DispatchHandler(handler, 0);
                break;
            case 28:
                // Kind 28 pairs a list that keeps keys in first-seen order with a map from each
                // key to its entry list; getOrCreateList and findAssignable rely on both.
                this.secondary = new ArrayList();
                this.primary = new HashMap();
                break;
            default:
                break;
        }
    }

    public ConversationListCallback(String str) {
        // Kind 5 holds an SVG path string for copyPathTo.
        this.kind = 5;
        // Commas become spaces because appendSvgCommand splits its numbers only on spaces. For
        // example, "M10,20" becomes "M10 20" and yields 10 and 20; left as "10,20", the single
        // token would fail to parse and the move would go to 0, 0.
        this.primary = StringsKt.contains(str, ",", false) ? TextReplacer.replace(str, ",", " ") : str;
    }

    public ConversationListCallback(List list) {
        this.kind = 7;
        this.primary = list;
        // Kind 7 gets one output slot per caption Format, and initCaptionTracks fills the slots in
        // the same order as the list.
        this.secondary = new TrackOutput[list.size()];
    }

    /**
     * This constructor stores its first argument in secondary and the Serializable in primary, the
     * reverse of the argument order used by the (int, Object, Object) constructor.
     */
    public ConversationListCallback(Object obj, Serializable serializable, int kind) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = serializable;
    }

    public ConversationListCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    public ConversationListCallback(Context context, int kind) {
        this.kind = kind;
        // Kind 9 keeps only the application context and a new ObjectQueue. Every other kind sets
        // up the preload role.
        if (kind != 9) {
            this.primary = new HashMap();
            // The map is filled by preloadMGPkgList. The MappingCallback wraps this instance and
            // becomes the statusHandler of each ApiCallback the map receives.
            this.secondary = new MappingCallback(this, 22);
            Context applicationContext = context.getApplicationContext();
            // Creates the shared VoteDialogChoiceListener only on the first such construction;
            // later ones reuse the existing instance.
            if (VoteDialogChoiceListener.instance == null) {
                VoteDialogChoiceListener.instance = new VoteDialogChoiceListener(applicationContext, 29);
            }
            return;
        }
        ObjectQueue objectQueue = new ObjectQueue(2, false);
        this.primary = context.getApplicationContext();
        this.secondary = objectQueue;
    }

    public ConversationListCallback(IBinder iBinder) throws RemoteException {
        // Kind 12: exactly one slot ends up non-null. primary holds a Messenger for the platform
        // descriptor, and secondary holds a MessengerCompat for the compat descriptor.
        this.kind = 12;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        boolean isMessenger = true;
        if (!"android.os.IMessenger".equals(interfaceDescriptor) && (interfaceDescriptor == null || !interfaceDescriptor.equals("android.os.IMessenger"))) {
            isMessenger = false;
        }
        if (isMessenger) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else {
            // Any other descriptor, including null, is logged and ends construction with a
            // RemoteException, so no instance exists with both slots empty.
            if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor) && (interfaceDescriptor == null || !interfaceDescriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
                throw new RemoteException();
            }
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        }
    }

    public ConversationListCallback(File file) {
        this.kind = 4;
        this.primary = file;
        // The backup sits next to the target with ".bak" appended; for example, "data/state" pairs
        // with "data/state.bak". openFile moves between the two.
        this.secondary = new File(file.getPath() + ".bak");
    }

    // Reads up to six numeric arguments and applies one SVG path command to the path, from the
    // current point floatPoint. Returns the point the command ends at.
    public static FloatPoint appendSvgCommand(Path path, String str, StringTokenizer stringTokenizer, FloatPoint floatPoint) {
        // The six operands start at 0, so a command given fewer numbers than it needs uses 0 for
        // the missing ones.
        float f6 = 0.0f;
        float f7 = 0.0f;
        float f8 = 0.0f;
        float f9 = 0.0f;
        float f10 = 0.0f;
        float f11 = 0.0f;
        // A token that fails to parse ends reading through the catch. Values read before it are
        // kept and the rest stay 0; for example, "5 x 7" gives f6 = 5 and f7 = 0.
        try {
            int index = 0;
            while (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                Intrinsics.checkNotNull(nextToken);
                if (nextToken.length() != 0) {
                    if (index == 0) {
                        f6 = Float.parseFloat(nextToken);
                    }
                    if (index == 1) {
                        f7 = Float.parseFloat(nextToken);
                    }
                    if (index == 2) {
                        f8 = Float.parseFloat(nextToken);
                    }
                    if (index == 3) {
                        f9 = Float.parseFloat(nextToken);
                    }
                    if (index == 4) {
                        f10 = Float.parseFloat(nextToken);
                    }
                    if (index == 5) {
                        f11 = Float.parseFloat(nextToken);
                    }
                    // Only the first six tokens are parsed. Later tokens still advance the index,
                    // but their values are ignored, so "L 1 2 3 4" draws only to (1, 2).
                    index++;
                }
            }
        } catch (Exception unused) {
        }
        // Upper-case letters take absolute coordinates and lower-case letters take coordinates
        // relative to floatPoint; each branch also computes the new current point. For example,
        // "m" with "3 4" from (10, 20) returns (13, 24).
        if (str.equals("M")) {
            path.moveTo(f6, f7);
            floatPoint = new FloatPoint(f6, f7);
        } else if (str.equals("m")) {
            path.rMoveTo(f6, f7);
            floatPoint = new FloatPoint(floatPoint.x + f6, floatPoint.y + f7);
        }
        if (str.equals("L")) {
            path.lineTo(f6, f7);
            floatPoint = new FloatPoint(f6, f7);
        } else if (str.equals("l")) {
            path.rLineTo(f6, f7);
            floatPoint = new FloatPoint(floatPoint.x + f6, floatPoint.y + f7);
        }
        // For a cubic curve, only the last pair (f10, f11) moves the current point; the first two
        // pairs are control points.
        if (str.equals("C")) {
            path.cubicTo(f6, f7, f8, f9, f10, f11);
            floatPoint = new FloatPoint(f10, f11);
        } else if (str.equals("c")) {
            path.rCubicTo(f6, f7, f8, f9, f10, f11);
            floatPoint = new FloatPoint(floatPoint.x + f10, floatPoint.y + f11);
        }
        // For a quadratic curve, the end point is the second pair (f8, f9).
        if (str.equals("Q")) {
            path.quadTo(f6, f7, f8, f9);
            floatPoint = new FloatPoint(f8, f9);
        } else if (str.equals("q")) {
            path.rQuadTo(f6, f7, f8, f9);
            floatPoint = new FloatPoint(floatPoint.x + f8, floatPoint.y + f9);
        }
        // H and V read one number and keep the other coordinate. For example, "V" with "50" from
        // (13, 24) draws to and returns (13, 50).
        if (str.equals("H")) {
            path.lineTo(f6, floatPoint.y);
            floatPoint = new FloatPoint(f6, floatPoint.y);
        } else if (str.equals("h")) {
            path.rLineTo(f6, 0.0f);
            floatPoint = new FloatPoint(floatPoint.x + f6, floatPoint.y);
        }
        if (str.equals("V")) {
            path.lineTo(floatPoint.x, f6);
            floatPoint = new FloatPoint(floatPoint.x, f6);
        } else if (str.equals("v")) {
            path.rLineTo(0.0f, f6);
            floatPoint = new FloatPoint(floatPoint.x, floatPoint.y + f6);
        }
        // Closing leaves the returned point unchanged; copyPathTo resets the point to the subpath
        // start itself.
        if (str.equals("Z") || str.equals("z")) {
            path.close();
        }
        // Any letter without a branch here, such as S, T, A, or the empty command used before the
        // first letter, leaves the path untouched and returns floatPoint as given.
        return floatPoint;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options loadRequest) {
        // Delegates to the wrapped encoder in secondary, so both encoding paths follow the same
        // strategy.
        return ((ResourceEncoder) this.secondary).getEncodeStrategy(loadRequest);
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 8:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Kind 8: a failed video load only hides the loading overlay (visibility 8 is
                // View.GONE); nothing is shown or retried.
                View view = ((EventItemBinding) ((RoomVideoFragment) this.primary).getBinding()).lyLoading;
                Intrinsics.checkNotNullExpressionValue(view, "lyLoading");
                view.setVisibility(8);
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                ((LoginManager) this.primary).getClass();
                // The other kinds hand the failure to the ResultCallback in secondary.
                ResultCallbacks.deliverError((ResultCallback) this.secondary, throwable);
                return;
        }
    }

    @Override
    public ClassData findClassData(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        DeserializedDescriptorResolver moduleContext = (DeserializedDescriptorResolver) this.secondary;
        Intrinsics.checkNotNullParameter(moduleContext.getComponents(), "<this>");
        // The finder lookup is bound to the metadata version in the resolver's configuration,
        // taken from secondary.
        MetadataVersion noLookupLocation = moduleContext.getComponents().getConfiguration().getMetadataVersion();
        KotlinJvmBinaryClass classKey = KotlinClassFinderKt.findKotlinClass((KotlinClassFinder) this.primary, classId, noLookupLocation);
        // A class the finder in primary cannot locate yields null rather than an exception.
        if (classKey == null) {
            return null;
        }
        classKey.getClassId().equals(classId);
        return moduleContext.readClassData$descriptors_jvm(classKey);
    }

    @Override
    public boolean encode(Object obj, File file, Options loadRequest) {
        // Unwraps the drawable's bitmap and rewraps it as a BitmapResource backed by the pool in
        // primary. This lets the bitmap encoder in secondary write drawable resources.
        Bitmap bitmap = ((BitmapDrawable) ((Resource) obj).get()).getBitmap();
        return ((ResourceEncoder) this.secondary).encode(new BitmapResource(bitmap, (BitmapPool) this.primary), file, loadRequest);
    }

    @Override
    public void onError(String str) {
        ((ApiCallback) this.secondary).fail(-1, str);
    }

    @Override
    public void cancelPreloadMGPkgList(List list) {
        // A null or empty list does nothing; null ids inside the list are skipped.
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                continue;
            }
            long longValue = id.longValue();
            ApiCallback apiCallback = (ApiCallback) ((HashMap) this.primary).get(id);
            if (apiCallback != null) {
                // The caller-facing callback first gets a canceled status carrying its last known
                // sizes, and is then released.
                apiCallback.notifyStatus(apiCallback.downloadedSize, apiCallback.totalSize, PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
                apiCallback.release();
            }
            String logTag = TAG.NAME;
            TAG tag = CoreDownloader.instance;
            TimeRange task = tag.findTask(longValue);
            if (task != null) {
                ArrayList listeners = task.listeners;
                Iterator it2 = listeners.iterator();
                CoreSpec coreSpec = CoreSpec.PreloadPackageGamePackage;
                CoreSpec coreSpec2 = CoreSpec.PreloadPackageCore;
                while (it2.hasNext()) {
                    DownloadListener downloadListener = (DownloadListener) it2.next();
                    CoreSpec packageType = downloadListener.getPackageType();
                    // Only listeners registered for the two preload package types are notified and
                    // dropped. Listeners for any other package type stay attached.
                    if (packageType == coreSpec2 || packageType == coreSpec) {
                        downloadListener.onStatus(task.downloadedSize, task.totalSize, PkgDownloadStatus.PKG_DOWNLOAD_CANCELED);
                        it2.remove();
                    }
                }
                Iterator it3 = task.packageTypes.iterator();
                while (it3.hasNext()) {
                    CoreSpec packageType2 = (CoreSpec) it3.next();
                    if (packageType2 == coreSpec2 || packageType2 == coreSpec) {
                        it3.remove();
                    }
                }
                // The download is cancelled only when no listener remains. If a listener of
                // another package type is still attached, the task keeps running for it.
                if (listeners.size() == 0) {
                    task.cancel();
                }
                // Runs after every id, so the queue can move on to the next waiting task.
                tag.scheduleNext();
            }
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // CrashReporter's guard skips the callback for an instance it has flagged.
        if (CrashReporter.isObjectCrashing(this)) {
            return;
        }
        InstallReferrerClient installReferrerClient = (InstallReferrerClient) this.primary;
        try {
            // Response code 0 reads the referrer. Code 2 only marks the referrer as updated. Any
            // other code stores nothing but still ends the connection below.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    SharedPreferences.Editor edit = AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                    edit.putBoolean("is_referrer_updated", true);
                    edit.apply();
                }
            } else {
                try {
                    ReferrerDetails details = installReferrerClient.getInstallReferrer();
                    String string = details.getInstallReferrer();
                    // The referrer string is stored only when it contains "fb" or "facebook". The
                    // is_referrer_updated flag is set just below whether or not anything was
                    // stored.
                    if (string != null && (StringsKt.contains(string, "fb", false) || StringsKt.contains(string, "facebook", false))) {
                        ((CameraConfig) this.secondary).getClass();
                        SharedPreferences.Editor edit2 = AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                        edit2.putString("install_referrer", string);
                        edit2.apply();
                    }
                    SharedPreferences.Editor edit3 = AppContextHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit();
                    edit3.putBoolean("is_referrer_updated", true);
                    edit3.apply();
                } catch (RemoteException unused) {
                    return;
                }
            }
            // Ends the client: it sets state 3, unbinds the service connection once (then nulls
            // it, so a repeated unbind cannot happen), and drops the service. Errors here are
            // swallowed.
            try {
                ReferrerClientImpl clientImpl = (ReferrerClientImpl) installReferrerClient;
                clientImpl.state = 3;
                if (clientImpl.serviceConnection != null) {
                    InstallReferrerCommons.logVerbose("InstallReferrerClient", "Unbinding from service.");
                    clientImpl.context.unbindService(clientImpl.serviceConnection);
                    clientImpl.serviceConnection = null;
                }
                clientImpl.service = null;
            } catch (Exception unused2) {
            }
        } catch (Throwable throwable) {
            // Any other throwable goes to CrashReporter instead of reaching the referrer library.
            CrashReporter.handleThrowable(this, throwable);
        }
    }

    @Override
    public void pausePreloadMGPkgList(List list) {
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                continue;
            }
            long longValue = id.longValue();
            String logTag = TAG.NAME;
            TAG tag = CoreDownloader.instance;
            TimeRange task = tag.findTask(longValue);
            // Unknown ids and tasks that are already finished are left alone.
            if (task != null && !task.isFinished()) {
                StringBuilder fileMessage = StringBuilders.create("pauseDownload mgId:");
                fileMessage.append(task.mgId);
                fileMessage.append("  status:");
                fileMessage.append(task.status);
                LogUtils.file("SudDownloadTask", fileMessage.toString());
                StringBuilder logMessage = StringBuilders.create("pauseDownload mgId:");
                logMessage.append(task.mgId);
                logMessage.append("  status:");
                logMessage.append(task.status);
                SudLogger.d(TimeRange.LOG_TAG, logMessage.toString());
                task.pause();
                // A running task has its state set to 3 and its downloader stopped. A task that is
                // not running is marked paused at once.
                if (task.isRunning()) {
                    task.state = 3;
                    task.downloader.stop();
                } else {
                    task.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_PAUSE);
                }
                // Rescheduling lets another waiting task use the freed download slot.
                tag.scheduleNext();
            }
        }
    }

    @Override
    public void preloadMGPkgList(Context context, List list, ISudListenerPreloadMGPkg listener) {
        // A null or empty list returns before any reordering or callback setup.
        if (list == null || list.size() == 0) {
            return;
        }
        String logTag = TAG.NAME;
        TAG tag = CoreDownloader.instance;
        tag.getClass();
        // Moves the requested tasks to the front of the download queue.
        if (ThreadUtils.checkUIThread() && list.size() != 0) {
            // Walking the ids from last to first, and moving each one to index 0, leaves the tasks
            // at the head in the caller's order. For example, for ids [A, B, C], C moves first,
            // then B, then A, so the queue starts A, B, C.
            for (int index = list.size() - 1; index >= 0; index--) {
                Long id = (Long) list.get(index);
                if (id != null) {
                    long longValue = id.longValue();
                    ArrayList tasks = tag.tasks;
                    Iterator iterator = tasks.iterator();
                    while (true) {
                        TimeRange task;
                        if (iterator.hasNext()) {
                            task = (TimeRange) iterator.next();
                            // Only the first unfinished task with a matching mgId moves; finished
                            // tasks stay where they are.
                            if (task.mgId != longValue || task.isFinished()) {
                                continue;
                            }
                        } else {
                            task = null;
                        }
                        if (task != null && tasks.remove(task)) {
                            tasks.add(0, task);
                        }
                        break;
                    }
                }
            }
        }
        for (Long id : (List<Long>) list) {
            if (id == null) {
                continue;
            }
            long longValue = id;
            HashMap callbacks = (HashMap) this.primary;
            ApiCallback apiCallback = (ApiCallback) callbacks.get(id);
            // There is one ApiCallback per mgId. A repeated request reuses it, and the same
            // listener is never added twice.
            if (apiCallback == null) {
                apiCallback = new ApiCallback(longValue);
                if (listener != null) {
                    ArrayList listeners = apiCallback.listeners;
                    if (!listeners.contains(listener)) {
                        listeners.add(listener);
                    }
                }
                apiCallback.statusHandler = (MappingCallback) this.secondary;
                callbacks.put(id, apiCallback);
            } else if (listener != null) {
                ArrayList listeners = apiCallback.listeners;
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
            // A preload that is already running is not restarted; the new listener simply joins
            // it.
            if (apiCallback.running) {
                continue;
            }
            apiCallback.running = true;
            GameInfoCallback gameInfoCallback = new GameInfoCallback(apiCallback, 23);
            // Failures go through the same GameInfoCallback: -1 when the call is off the UI
            // thread, and -10103 before the SDK is initialized.
            if (!SdkState.isUiThread()) {
                gameInfoCallback.onFailure(-1, "Please call on UI or Main thread");
                continue;
            }
            SudCore core = SdkState.core;
            if (!core.initialized) {
                gameInfoCallback.onFailure(-10103, "Please call initSDK first successfully");
                continue;
            }
            HashMap gameInfoCache = core.gameInfoCache;
            long mgId = apiCallback.mgId;
            GameInfo gameInfo = (GameInfo) gameInfoCache.get(mgId);
            // A GameInfo already in the core's cache skips the network fetch and continues
            // synchronously.
            if (gameInfo != null) {
                gameInfoCallback.onSuccess(gameInfo);
                continue;
            }
            core.fetchGameInfo(mgId, gameInfoCallback);
        }
    }

    @Override
    public void onFinished(ArrayList arrayList, boolean allGranted) {
        // onFinished acts only when every request was granted. A partial grant does nothing here;
        // the denial path is onDenied.
        if (allGranted) {
            ((Function0) this.primary).invoke();
        }
    }

    @Override
    public void onDenied(ArrayList arrayList) {
        // The denial action is optional and may be null.
        Function0 function0 = (Function0) this.secondary;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object collect(FlowCollector flowProducer, Continuation continuation) {
        // Wraps the downstream collector in a ScopedSource tied to the ScopeHolder in secondary.
        // The suspended marker is passed back untouched so that the caller resumes later;
        // otherwise collection has ended and the result is Unit.
        Object collect = ((Flow) this.primary).collect(new ScopedSource(flowProducer, (ScopeHolder) this.secondary, 0), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    public void copyPathTo(Path path) {
        Intrinsics.checkNotNullParameter(path, "toPath");
        Path path2 = (Path) this.secondary;
        // The parsed Path is built once and cached in secondary. Later calls only copy it, and
        // clear() drops the cache.
        if (path2 == null) {
            Path path3 = new Path();
            // With returnDelims true, each command letter comes out as its own token, and each run
            // of number text between letters is one token. For example, "M10 20L30 40Z" splits
            // into "M", "10 20", "L", "30 40" and "Z".
            StringTokenizer stringTokenizer = new StringTokenizer((String) this.primary, "MLHVCSQTRAZmlhvcsqtraz", true);
            String str = "";
            FloatPoint point = new FloatPoint(0.0f, 0.0f);
            // start tracks the beginning of the current subpath. Tracing the example: M moves to
            // (10, 20) and sets start; L draws to (30, 40); Z closes the subpath and resets the
            // point to (10, 20).
            FloatPoint start = point;
            while (stringTokenizer.hasMoreTokens()) {
                String nextToken = stringTokenizer.nextToken();
                Intrinsics.checkNotNull(nextToken);
                if (nextToken.length() != 0) {
                    if (PathCommands.COMMANDS.contains(nextToken)) {
                        // Z/z takes no numbers, so nothing would follow it to trigger drawing. It
                        // is applied as soon as it is seen, and moves the current point back to
                        // where the subpath started. Every other letter is only remembered until
                        // its number run arrives.
                        if (nextToken.equals("Z") || nextToken.equals("z")) {
                            appendSvgCommand(path3, nextToken, new StringTokenizer("", ""), point);
                            point = start;
                        }
                        str = nextToken;
                    } else {
                        // A number run is applied with the last seen command. Runs before any
                        // command use the empty command and draw nothing.
                        point = appendSvgCommand(path3, str, new StringTokenizer(nextToken, " "), point);
                        // Only a move starts a new subpath, so only a move updates start.
                        if (str.equals("M") || str.equals("m")) {
                            start = point;
                        }
                    }
                }
            }
            this.secondary = path3;
            path2 = path3;
        }
        // set copies the cached path into the caller's Path, so the caller can modify its copy
        // without touching the cache.
        path.set(path2);
    }

    public String computeDiskCacheKey(Key cacheKey) {
        String str;
        // A digester is borrowed from the pool in secondary. The finally block returns it even if
        // updateDiskCacheKey throws.
        MessageDigester messageDigester = (MessageDigester) ((GameItemBinding) this.secondary).acquire();
        try {
            cacheKey.updateDiskCacheKey(messageDigester.messageDigest);
            byte[] digest = messageDigester.messageDigest.digest();
            char[] hexBuffer = HexUtils.BUFFER;
            // The hex buffer is a shared static array. The lock keeps another thread from
            // overwriting it between the writes and the String copy.
            synchronized (hexBuffer) {
                for (int index = 0; index < digest.length; index++) {
                    byte value = digest[index];
                    int offset = index * 2;
                    char[] hexChars = HexUtils.HEX_CHARS;
                    // Each digest byte fills two buffer slots. The & 255 turns a negative byte
                    // into 0 to 255 before the shift, so the first index is the high four bits and
                    // the second is the low four. For example, byte -1 gives index 15 for both.
                    hexBuffer[offset] = hexChars[(value & 255) >>> 4];
                    hexBuffer[offset + 1] = hexChars[value & 15];
                }
                // The String is copied from the buffer while the lock is still held.
                str = new String(hexBuffer);
            }
        } finally {
            ((GameItemBinding) this.secondary).release(messageDigester);
        }
        return str;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    public void clear() {
        // Drops both slots. Methods that cast the slots fail after this until they are reassigned.
        this.primary = null;
        this.secondary = null;
    }

    public void initCaptionTracks(ExtractorOutput trackOutputProvider, TsPayloadReader.TrackIdGenerator trackInfoHolder) {
        int index = 0;
        while (true) {
            TrackOutput[] sampleOutputArr = (TrackOutput[]) this.secondary;
            if (index >= sampleOutputArr.length) {
                return;
            }
            // A new id is generated before each track, so every caption track gets its own track
            // id and format id.
            trackInfoHolder.generateNewId();
            // getTrackId and getFormatId check that generateNewId ran.
            TrackOutput output = trackOutputProvider.track(trackInfoHolder.getTrackId(), 3);
            Format trackFormat = (Format) ((List) this.primary).get(index);
            String mimeType = trackFormat.sampleMimeType;
            boolean isCaption = true;
            // Only the two closed-caption MIME types pass the AssertUtils.checkArgument check
            // below.
            if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
                isCaption = false;
            }
            AssertUtils.checkArgument("Invalid closed caption MIME type provided: " + mimeType, isCaption);
            String formatId = trackFormat.id;
            // An id already present on the source Format takes precedence over the generated
            // format id.
            if (formatId == null) {
                formatId = trackInfoHolder.getFormatId();
            }
            // The output format copies only the caption-relevant fields from the source Format,
            // with the MIME type normalized.
            Format.Builder formatBuilder = new Format.Builder();
            formatBuilder.setId(formatId);
            formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType(mimeType));
            formatBuilder.setSelectionFlags(trackFormat.selectionFlags);
            formatBuilder.setLanguage(trackFormat.language);
            formatBuilder.setAccessibilityChannel(trackFormat.accessibilityChannel);
            formatBuilder.setInitializationData(trackFormat.initializationData);
            output.format(formatBuilder.build());
            // The track output is stored at the same index as its Format, matching the array sized
            // by the List constructor.
            sampleOutputArr[index] = output;
            index++;
        }
    }

    /**
     * The key is recorded in secondary only the first time it is seen, which fixes its place in
     * the order findAssignable walks. An absent key gets a new empty list, stored in the map and
     * returned.
     */
    public synchronized List getOrCreateList(String str) {
        if (!((ArrayList) this.secondary).contains(str)) {
            ((ArrayList) this.secondary).add(str);
        }
        List list = (List) ((HashMap) this.primary).get(str);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        ((HashMap) this.primary).put(str, arrayList);
        return arrayList;
    }

    /**
     * Walks the keys in first-seen order and then each key's entries in list order, so the result
     * keeps that order. A class already collected is not added again.
     */
    public synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList arrayList = new ArrayList();
        Iterator it = ((ArrayList) this.secondary).iterator();
        while (it.hasNext()) {
            List list = (List) ((HashMap) this.primary).get((String) it.next());
            if (list != null) {
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ClassEntry classEntry = (ClassEntry) it2.next();
                    // An entry matches when the field a accepts cls and the field b is a subtype
                    // of cls2.
                    if (classEntry.a.isAssignableFrom(cls) && cls2.isAssignableFrom(classEntry.b) && !arrayList.contains(classEntry.b)) {
                        arrayList.add(classEntry.b);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * The cache is locked only around get and put. Hashing runs outside the lock, so two threads
     * missing on the same key may both compute it; both store the same string. A hit is put back
     * too.
     */
    public String getOrComputeKey(Key cacheKey) {
        String str;
        synchronized (((LruCache) this.primary)) {
            str = (String) ((LruCache) this.primary).get(cacheKey);
        }
        if (str == null) {
            str = computeDiskCacheKey(cacheKey);
        }
        synchronized (((LruCache) this.primary)) {
            ((LruCache) this.primary).put(cacheKey, str);
            return str;
        }
    }

    @Override
    public void onError(int code, String str) {
        switch (this.kind) {
            case 2:
                Intrinsics.checkNotNullParameter(str, "desc");
                // Kind 2 still resumes the waiting coroutine on error, passing the selection set
                // as it currently stands.
                HashSet hashSet = ((UserSelectFragment) this.primary).selectedIds;
                ((Continuation) this.secondary).resumeWith(hashSet);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(str, "desc");
                // Kind 6 resumes with the share list unchanged, so the caller continues with the
                // previous contents.
                ArrayList arrayList = ((RoomShareFragment) this.primary).shareOptions;
                ((Continuation) this.secondary).resumeWith(arrayList);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(str, "desc");
                // Kind 14 likewise resumes with the member list it already holds.
                ArrayList arrayList2 = ((TribeDetailFragment) this.primary).memberList;
                ((Continuation) this.secondary).resumeWith(arrayList2);
                return;
            // Kind 22: the preload's engine failed to load; the preload ends with that error.
            case 22:
                // Kind 22 has two slot layouts, and this instanceof test tells them apart. With a
                // CreateGroupFragment in secondary, the Continuation in primary resumes with Unit,
                // so the caller goes on without conversation data.
                if (this.secondary instanceof app.conversation.CreateGroupFragment) {
                    ((Continuation) this.primary).resumeWith(Unit.INSTANCE);
                    return;
                }
                ((PreloadLoader) this.secondary).fail(code, str);
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "desc");
                // For example, code 6014 with desc "timeout" logs "code:6014|desc:timeout".
                StringBuilder sb2 = new StringBuilder("code:");
                sb2.append(code);
                sb2.append("|desc:");
                sb2.append(str);
                DebugLog.log(sb2.toString());
                Function1 function1 = (Function1) this.secondary;
                if (function1 != null) {
                    // The optional Function1 then receives an IOException with the message
                    // "6014|timeout".
                    function1.invoke(new IOException(code + "|" + str));
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess() {
        // Kind 22: the preload's engine is loaded; the preload goes on with the game's package.
        if (this.kind == 22) {
            PreloadLoader preloadLoader = (PreloadLoader) this.secondary;
            // A PreloadLoader that is no longer active ignores the engine load and does not start
            // the package.
            if (preloadLoader.active) {
                preloadLoader.loadPackage((GameInfo) this.primary);
            }
            return;
        }
        DebugLog.log("joinChatRoom onSuccess");
        // Other kinds run the optional success action in primary after logging the join.
        Function0 function0 = (Function0) this.primary;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onResult(boolean installed, String corePath, String detail) {
        ApiCallback apiCallback = (ApiCallback) this.secondary;
        // A result that arrives after the ApiCallback has stopped running is dropped.
        if (!apiCallback.running) {
            return;
        }
        LogUtils.file("SudGamePkgPreloadTask", "isCoreInstalled isInstalled=" + installed);
        String logTag = ApiCallback.LOG_TAG;
        SudLogger.d(logTag, "isCoreInstalled isInstalled=" + installed);
        GameInfo gameInfo = (GameInfo) this.primary;
        // When the core is installed, the game package is installed next. Otherwise the core must
        // be downloaded first, to the given corePath.
        if (installed) {
            LogUtils.file("SudGamePkgPreloadTask", "preload core is installed");
            SudLogger.d(logTag, "preload core is installed");
            int engine = gameInfo.engine;
            long mgId = gameInfo.mgId;
            String version = gameInfo.version;
            SudCallback sudCallback = new SudCallback(11, apiCallback, gameInfo);
            apiCallback.gameLoader.installGame(engine, mgId, version, sudCallback);
            return;
        }
        // The event records the runtime check for this game before the core download starts.
        ReportEvent reportEvent = new ReportEvent("checkoutGameRuntime");
        reportEvent.put(1, "engine");
        CoreSpec coreSpec = CoreSpec.PreloadPackageCore;
        reportEvent.put(3, "package_type");
        reportEvent.gameId = String.valueOf(gameInfo.mgId);
        int engine = gameInfo.engine;
        PkgCallback pkgCallback = new PkgCallback(apiCallback, gameInfo, reportEvent, 26);
        apiCallback.coreLoader.downloadCore(engine, coreSpec, corePath, pkgCallback);
    }

    @Override
    public void onItemClick(BaseDialog sexDialog, Object obj, int position) {
        TextWithId textWithId = (TextWithId) obj;
        Intrinsics.checkNotNullParameter(sexDialog, "dialog");
        Intrinsics.checkNotNullParameter(textWithId, "data");
        // Maps the list position to a gift count: 0 gives 100, 1 gives 10, 2 gives 1, and any
        // other position gives 0.
        int giftNumber = position != 0 ? position != 1 ? position != 2 ? 0 : 1 : 10 : 100;
        ((GiftVoteFragment) this.primary).giftNumber = giftNumber;
        ((GiftVoteBinding) ((GiftVoteFragment) this.secondary).getBinding()).tvGiftNumber.setText(textWithId.text);
        ((GiftVoteFragment) this.primary).updateConfirmButton();
    }

    public AtomicFile openFile() throws IOException {
        File file = (File) this.primary;
        // If a backup already exists, it is kept as the good copy and the main file is deleted.
        // Otherwise the main file is renamed to the backup; a failed rename only logs a warning.
        if (file.exists()) {
            File backupFile = (File) this.secondary;
            if (backupFile.exists()) {
                file.delete();
            } else if (!file.renameTo(backupFile)) {
                AssertUtils.warn("AtomicFile", "Couldn't rename file " + file + " to backup file " + backupFile);
            }
        }
        try {
            // The first open failure is retried once, after creating the parent directories.
            return new AtomicFile(file);
        } catch (FileNotFoundException firstError) {
            File parentFile = file.getParentFile();
            // mkdirs also returns false when the directory already exists, so an open that failed
            // for another reason ends here with the first error as its cause.
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + file, firstError);
            }
            try {
                return new AtomicFile(file);
            } catch (FileNotFoundException secondError) {
                throw new IOException("Couldn't create " + file, secondError);
            }
        }
    }

    @Override
    public void resumePreloadMGPkgList(List list) {
        // A null or empty list does nothing, and null ids are skipped.
        if (list == null || list.size() == 0) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                continue;
            }
            long longValue = id.longValue();
            String logTag = TAG.NAME;
            TAG tag = CoreDownloader.instance;
            TimeRange task = tag.findTask(longValue);
            // Only paused tasks are affected: they move to waiting and are rescheduled. Tasks in
            // any other state, and unknown ids, are ignored.
            if (task != null && task.status == PkgDownloadStatus.PKG_DOWNLOAD_PAUSE) {
                task.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING);
                tag.scheduleNext();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 23:
                // Kind 23 prints its two Insets as the lower and upper bounds.
                return "Bounds{lower=" + ((Insets) this.primary) + " upper=" + ((Insets) this.secondary) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public ThemeWrapper createWrapper() {
        // Wraps the inner wrapper from the ThemeProvider in secondary together with the Context in
        // primary.
        return new ThemeWrapperImpl((Context) this.primary, ((ThemeProvider) this.secondary).createWrapper());
    }

    @Override
    public void onSuccess(Object obj) {
        Object obj2 = this.secondary;
        switch (this.kind) {
            case 2:
                List list = (List) obj;
                UserSelectFragment userSelectFragment = (UserSelectFragment) this.primary;
                // A null friend list leaves the selection unchanged, and the coroutine still
                // resumes.
                if (list != null) {
                    Iterable<V2TIMFriendInfo> iterable = (Iterable) list;
                    ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                    for (V2TIMFriendInfo v2TIMFriendInfo : iterable) {
                        String faceUrl = v2TIMFriendInfo.getUserProfile().getFaceUrl();
                        String userID = v2TIMFriendInfo.getUserID();
                        Intrinsics.checkNotNullExpressionValue(userID, "getUserID(...)");
                        // The user id is parsed as an int; an id that is not numeric makes
                        // Integer.parseInt throw NumberFormatException.
                        arrayList.add(new UserBean(null, faceUrl, null, v2TIMFriendInfo.getUserProfile().getNickName(), 0, Integer.parseInt(userID), 0, null, null, 0L, 0L, 0, false, false, false, false, null, 0, 0L, 0L, 0L, null, 0L, 0L, null, 0, 0, null, null, null, null, null, 0, null, 0, 0, -43, 15, null));
                    }
                    // selectedIds is a HashSet, so UserBeans that compare equal are added only
                    // once.
                    userSelectFragment.selectedIds.addAll(arrayList);
                }
                HashSet hashSet = userSelectFragment.selectedIds;
                ((Continuation) obj2).resumeWith(hashSet);
                return;
            case 6:
                V2TIMConversationResult v2TIMConversationResult = (V2TIMConversationResult) obj;
                Intrinsics.checkNotNullParameter(v2TIMConversationResult, "v2TIMConversationResult");
                RoomShareFragment roomShareFragment = (RoomShareFragment) this.primary;
                // The list is cleared first, so each result replaces the previous contents instead
                // of adding to them.
                roomShareFragment.shareOptions.clear();
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                Intrinsics.checkNotNullExpressionValue(conversationList, "getConversationList(...)");
                Iterable<V2TIMConversation> iterable2 = (Iterable) conversationList;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable2) {
                    V2TIMConversation v2TIMConversation = (V2TIMConversation) obj3;
                    // Conversations marked as a sent greeting, a received greeting, or hidden are
                    // left out of the list.
                    if (!v2TIMConversation.getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION) && !v2TIMConversation.getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION) && !v2TIMConversation.getMarkList().contains(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE)) {
                        arrayList2.add(obj3);
                    }
                }
                ArrayList shareOptions = roomShareFragment.shareOptions;
                shareOptions.addAll(ConversationUtils.convertV2TIMConversationList(arrayList2));
                ((ConversationAdapter) roomShareFragment.shareAdapter.getValue()).setList(shareOptions);
                ((Continuation) obj2).resumeWith(shareOptions);
                return;
            case 8:
                RoomVideoFragment roomVideoFragment = (RoomVideoFragment) this.primary;
                View view = ((EventItemBinding) roomVideoFragment.getBinding()).lyLoading;
                Intrinsics.checkNotNullExpressionValue(view, "lyLoading");
                // The overlay is hidden and the controls refreshed before the video id is
                // examined, so this happens even when no id is found.
                view.setVisibility(8);
                roomVideoFragment.updateControls();
                roomVideoFragment.setMaskVisible(true);
                String str = (String) this.secondary;
                // The video id is extracted from the URL string held in secondary.
                String videoId = VideoUrls.extractVideoId(str);
                DebugLog.debug(TextJoin.concat("videoId:", videoId));
                ChatRoomRtcController rtcController = RoomFragment.roomState;
                RoomDetailBean roomDetailBean;
                Integer videoHost;
                // The video host comes from the current room's detail, or is null when no room
                // state or detail exists.
                if (rtcController != null && (roomDetailBean = rtcController.roomDetail) != null) {
                    videoHost = roomDetailBean.getVideo_host();
                } else {
                    videoHost = null;
                }
                roomVideoFragment.loadVideoPlayUser(videoHost);
                roomVideoFragment.hideSoftInput();
                // A valid id is played only through the room controller's video-host check.
                // Without a room state, nothing further happens.
                if (videoId != null && videoId.length() != 0) {
                    ChatRoomRtcController rtcController2 = RoomFragment.roomState;
                    if (rtcController2 != null) {
                        rtcController2.runIfVideoHost(new DeferredAction(1, str, roomVideoFragment));
                        return;
                    }
                    return;
                }
                // A URL that yields no id shows the not-found error.
                roomVideoFragment.showError(PlayerConstants.PlayerError.VIDEO_NOT_FOUND);
                return;
            // Kind 22: CreateGroupFragment's conversations, by user id (each friend's order key comes from them).
            case 22:
                app.conversation.CreateGroupFragment createGroupFragment = (app.conversation.CreateGroupFragment) obj2;
                // Conversations without a user id are skipped. A later conversation with the same
                // user id replaces an earlier one in the map.
                for (V2TIMConversation conversation : ((V2TIMConversationResult) obj).getConversationList()) {
                    if (conversation.getUserID() != null) {
                        createGroupFragment.getConversationMap().put(conversation.getUserID(), conversation);
                    }
                }
                ((Continuation) this.primary).resumeWith(Unit.INSTANCE);
                return;
            case 14:
                V2TIMConversationResult v2TIMConversationResult2 = (V2TIMConversationResult) obj;
                Intrinsics.checkNotNullParameter(v2TIMConversationResult2, "v2TIMConversationResult");
                TribeDetailFragment tribeDetailFragment = (TribeDetailFragment) this.primary;
                // Kind 14 filters and converts the same way as kind 6, but for the member list and
                // its adapter.
                tribeDetailFragment.memberList.clear();
                List<V2TIMConversation> conversationList2 = v2TIMConversationResult2.getConversationList();
                Intrinsics.checkNotNullExpressionValue(conversationList2, "getConversationList(...)");
                Iterable<V2TIMConversation> iterable3 = (Iterable) conversationList2;
                ArrayList arrayList4 = new ArrayList();
                for (Object obj4 : iterable3) {
                    V2TIMConversation v2TIMConversation2 = (V2TIMConversation) obj4;
                    if (!v2TIMConversation2.getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_SEND_CONVERSATION) && !v2TIMConversation2.getMarkList().contains(TUIConversationService.MARK_TYPE_GREETING_RECEIVE_CONVERSATION) && !v2TIMConversation2.getMarkList().contains(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE)) {
                        arrayList4.add(obj4);
                    }
                }
                ArrayList memberList = tribeDetailFragment.memberList;
                memberList.addAll(ConversationUtils.convertV2TIMConversationList(arrayList4));
                ((ConversationAdapter) tribeDetailFragment.membersAdapter.getValue()).setList(memberList);
                ((Continuation) obj2).resumeWith(memberList);
                return;
            default:
                LoginUserBean loginUserBean = (LoginUserBean) obj;
                // The login event is posted before the result is delivered.
                EventBus2.post(0L, "ON_USER_LOGIN_SUCCESS");
                ((LoginManager) this.primary).getClass();
                // The LoginUserBean is delivered to the ResultCallback through a Dispatcher posted
                // to the main thread, not inline.
                MainThreadRunner.post(new Dispatcher(6, (ResultCallback) obj2, loginUserBean));
                return;
        }
    }
}
