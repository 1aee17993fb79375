package anim.player;

import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import app.chat.AsyncExecutor;
import app.indexing.TaskRunnable;
import kotlinx.coroutines.CoroutineScope;
import events.EventMessage;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import util.Logger2;
import util.ResourceUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

public final class AnimPlayer {
    public static final Lazy executor = LazyKt.lazy(new EventMessage(24));
    public static String cacheDir;
    public static final AnimPlayer INSTANCE = new AnimPlayer();

    static {
        // The animation file cache (set nowhere else): a folder of the app's cache dir.
        cacheDir = new File(ResourceUtils.getApp().getCacheDir(), "anim").getPath();
    }

    // Returns the cached file for the url, or clears a stale cache entry.
    public static File getCachedFile(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        // An empty stored path means no cache entry for this url.
        String cachePath = ResourceUtils.store().getString(str);
        if (cachePath.length() <= 0) {
            return null;
        }
        File file = new File(cachePath);
        if (!file.exists()) {
            // The stored path points at a deleted file, so the entry is blanked and the caller
            // falls back to a download.
            ResourceUtils.putString(str, "");
            return null;
        }
        Logger2.log(str + " has cache ---> path:" + file);
        return file;
    }

    // Replaces ':' and '/' so the url can be used as a file name.
    public static String toSafeFileName(String str) {
        Pattern compile = Pattern.compile("[:/]");
        String replaceAll = compile.matcher(str).replaceAll("_");
        return replaceAll;
    }

    public static void prefetch(final String str) {
        // Empty urls and urls already cached are not queued, so a warm cache never starts a second
        // download.
        if (str == null || str.length() == 0 || getCachedFile(str) != null) {
            return;
        }
        ((ExecutorService) executor.getValue()).execute(new TaskRunnable(str, 3));
    }

    // TaskRunnable's default kind (nothing in the tree builds one): brings the cached animation of
    // the url up to date, i.e. queues its download when it is not cached.
    public static void update(String str) {
        prefetch(str);
    }

    /** prefetch under the name the gift list's preloading calls it by (ChatSession.preloadGiftAnimations). */
    public static void preload(String str) {
        prefetch(str);
    }

    /**
     * An empty url is reported to the listener as failure type 0; every other error is only
     * logged.
     */
    public final void play(AnimView animView, String str, IAnimListener iAnimListener) {
        Object result;
        if (str == null || str.length() == 0) {
            iAnimListener.onFailed(0, "url is null");
            return;
        }
        try {
            File cachedFile = getCachedFile(str);
            if (cachedFile != null) {
                Logger2.log("play file:" + cachedFile);
                // Cached playback is set to fit-center and one loop before the listener is
                // attached and play starts.
                animView.setScaleType(ScaleType.FIT_CENTER);
                animView.setLoop(1);
                animView.setAnimListener(new DispatchingAnimListener(iAnimListener));
                animView.startPlay(cachedFile);
                result = Unit.INSTANCE;
            } else {
                CoroutineScope scope = AsyncExecutor.scope;
                // With no cached file, the work is handed to a coroutine on the shared async
                // scope; failures inside it are not seen by the catch below.
                result = CoroutineLauncher.launch(3, null, AnimCoroutines.downloadAndPlay(str, this, animView, iAnimListener), scope);
            }
        } catch (Throwable th2) {
            // Any throw from the view or the cache lookup is wrapped as a result so it is logged
            // rather than thrown to the caller.
            result = ResultKt.createFailure(th2);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            Logger2.error(error);
        }
    }
}
