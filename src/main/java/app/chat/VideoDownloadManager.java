/*
 * Singleton that downloads videos into a cache folder and keeps track of them. download() records
 * a QUEUE status, notifies listeners on the main thread and hands the job to a one-thread
 * executor, so downloads run one at a time in submit order. DownloadResultCallback saves finished
 * files as LocalMedia JSON in the "ktv-media-cache" store, keyed by url. getCachedMedia, hasCache
 * and listAllCached read that store back and drop entries whose file is gone. The task map holds
 * the latest DownloadStatus per url and is also written by DownloadResultCallback,
 * ProgressCallback and MediaCacheCleaner.
 */
package app.chat;

import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;

import kotlin.collections.CollectionsKt;
import helper.VideoBeanParser;
import kotlin.jvm.internal.Intrinsics;
import events.EventMessage;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.ResultKt;
import util.ApiEnvHolder;
import com.blankj.utilcode.util.FileUtils;
import util.JsonUtils;
import util.Logger2;
import util.MainThreadRunner;
import util.ResourceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VideoDownloadManager extends AsyncExecutor {
    private static final String FOLDER_NAME = "ktv-media";
    private static final String MEDIA_CACHE = "ktv-media-cache";
    /**
     * Built once, under a lock, on the first getInstance call.
     */
    public static final Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventMessage(10));

    public static VideoDownloadManager getInstance() {
        return (VideoDownloadManager) instance.getValue();
    }
    /**
     * One worker thread, so a second download waits until the first finishes.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * A listener added twice is held once, and listeners keep their insertion order.
     */
    public final LinkedHashSet listeners = new LinkedHashSet();
    /**
     * Maps url to its latest DownloadStatus. Putting a new status for an existing url keeps the
     * url's original position in iteration order.
     */
    public final LinkedHashMap tasks = new LinkedHashMap();
    public String savePath;

    /**
     * Setup errors are caught and printed, so construction doesn't fail. savePath stays null if
     * building the path itself throws.
     */
    public VideoDownloadManager() {
        Object result;
        try {
            this.savePath = new File(ResourceUtils.getContext().getCacheDir(), FOLDER_NAME).getPath();
            FileUtils.createOrExistsDir(FileUtils.getFileByPath(this.savePath));
            Logger2.info("VideoDownloadManager savePath:" + this.savePath);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            error.printStackTrace();
        }
    }

    // Returns the cached media for the url, dropping the entry when its file is gone
    public static final LocalMedia getCachedMedia(String str) {
        Object result;
        // A null or empty url returns null without touching the store.
        if (str != null && str.length() != 0) {
            try {
                result = (LocalMedia) JsonUtils.fromJson(ApiEnvHolder.getStore(MEDIA_CACHE).getString(str), LocalMedia.class);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A missing entry or bad JSON counts as no cache.
            LocalMedia localMedia = (LocalMedia) (result instanceof Result.Failure ? null : result);
            String path = localMedia != null ? localMedia.getPath() : null;
            // An entry with an empty path returns null but stays in the store; only entries whose
            // file is missing get removed.
            if (path != null && path.length() != 0) {
                Intrinsics.checkNotNull(localMedia);
                if (new File(localMedia.getPath()).exists()) {
                    return localMedia;
                }
                ApiEnvHolder.getStore(MEDIA_CACHE).remove(str);
            }
        }
        return null;
    }

    /**
     * True only for a non-empty cached path. Through getCachedMedia, checking can also delete a
     * stale entry.
     */
    public static final boolean hasCache(String str) {
        if (str == null) {
            return false;
        }
        LocalMedia cachedMedia = getCachedMedia(str);
        String path = cachedMedia != null ? cachedMedia.getPath() : null;
        Logger2.info(str + " has cache path:" + path + '|' + (path != null));
        return !(path == null || path.length() == 0);
    }

    /**
     * Runs every stored key through getCachedMedia, so stale entries are pruned as a side effect.
     * A key that throws is skipped. Names come from the video bean, and the result is sorted
     * newest first.
     */
    public static final ArrayList listAllCached() {
        LocalMedia cachedMedia;
        VideoBean videoBean;
        String videoName;
        ArrayList arrayList = new ArrayList();
        Iterator it = ApiEnvHolder.getStore(MEDIA_CACHE).prefs.getAll().entrySet().iterator();
        while (it.hasNext()) {
            try {
                String str = (String) ((Map.Entry) it.next()).getKey();
                cachedMedia = getCachedMedia(str);
                String customData = cachedMedia != null ? cachedMedia.getCustomData() : null;
                if (customData != null) {
                    videoBean = VideoBeanParser.parseVideoBean(customData);
                } else {
                    videoBean = null;
                }
                if (cachedMedia != null) {
                    if (videoBean != null) {
                        videoName = videoBean.getVideo_name();
                    } else {
                        videoName = null;
                    }
                    // The name is null when custom data is missing or doesn't parse to a
                    // VideoBean.
                    cachedMedia.setFileName(videoName);
                }
                if (cachedMedia != null) {
                    arrayList.add(cachedMedia);
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new MediaDateComparator());
        }
        return arrayList;
    }

    public final void addListener(DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(downloadListener, "l");
        this.listeners.add(downloadListener);
    }

    /**
     * Starts only for a non-empty url that isn't already cached.
     */
    public final void download(String str, VideoBean videoBean) {
        Object result;
        try {
            if (str != null && str.length() != 0 && getCachedMedia(str) == null) {
                DownloadStatus task = getTask(str);
                // Any status except FAIL, including SUCCESS, blocks a new download. A failed url
                // is re-queued from progress 0.
                if (task != null && task.state != DownloadState.STATE_DOWNLOAD_FAIL) {
                    Logger2.debug(str.concat("->已经有下载任务，无需再添加到下载队列"));
                } else {
                    this.tasks.put(str, new DownloadStatus(str, DownloadState.STATE_DOWNLOAD_QUEUE, 0));
                    MainThreadRunner.post(new ListenerNotifier(this, str, 1));
                    this.executor.execute(new VideoUploadTask(this, str, videoBean, 1));
                }
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Errors are logged, never thrown to the caller.
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            Logger2.error(error);
        }
    }

    public final void removeListener(DownloadListener downloadListener) {
        Intrinsics.checkNotNullParameter(downloadListener, "l");
        this.listeners.remove(downloadListener);
    }

    /**
     * Returns null for a url never downloaded or one removed by the cache cleaner.
     */
    public final DownloadStatus getTask(String str) {
        return (DownloadStatus) this.tasks.get(str);
    }
}
