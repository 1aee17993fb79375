/*
 * Completion callback for one video download, in one of two modes picked by the constructor
 * overload. In success mode it takes the saved file path. It stores a LocalMedia record, with the
 * VideoBean as JSON custom data, in the "ktv-media-cache" store under the url, marks the task done
 * at 100 and notifies on the main thread. In failure mode it takes the Throwable, marks the task
 * failed at 0, notifies, and may post one retry.
 */
package app.chat;

import android.net.NetworkInfo;

import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.dispatch.TaskRunnable;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import text.StringFormat;
import util.ApiEnvHolder;
import util.Logger2;
import util.MainThreadRunner;
import util.NetworkUtils;
import util.ResourceUtils;

public final class DownloadResultCallback implements Function1 {
    /**
     * Holds urls whose single retry is already used, and all instances share it. Example trace:
     * the first failure finds nothing to remove, so it retries and adds the url. A second failure
     * removes the url and gives up. A third failure, on a later download, retries again.
     */
    private static final Set<String> RETRIED_URLS = Collections.synchronizedSet(new HashSet<String>());
    public final int mode;
    public final VideoDownloadManager manager;
    public final String url;
    public final VideoBean video;

    public DownloadResultCallback(VideoDownloadManager videoDownloadManager, String url, VideoBean videoBean) {
        // This overload selects mode 1, the failure branch; it differs from the other constructor
        // only in parameter order.
        this.mode = 1;
        this.manager = videoDownloadManager;
        this.url = url;
        this.video = videoBean;
    }

    @Override
    public final Object invoke(Object obj) {
        VideoBean videoBean;
        TaskRunnable notifier;
        Unit unit = Unit.INSTANCE;
        VideoBean video = this.video;
        String url = this.url;
        VideoDownloadManager videoDownloadManager = this.manager;
        switch (this.mode) {
            case 0:
                String filePath = (String) obj;
                Intrinsics.checkNotNullParameter(filePath, "it");
                // Builds the media entry from the downloaded file on disk, then attaches the video
                // bean so the cache can later recover its url and name.
                LocalMedia localMedia = LocalMedia.generateLocalMedia(ResourceUtils.getContext(), filePath);
                localMedia.setCustomData(JsonUtils.toJson(video));
                videoDownloadManager.getClass();
                ApiEnvHolder store = ApiEnvHolder.getStore("ktv-media-cache");
                String json = JsonUtils.toJson(localMedia);
                store.put(url, json, false);
                // Success clears the retry mark, so a later failure of the same url gets a fresh
                // retry.
                RETRIED_URLS.remove(url);
                videoDownloadManager.tasks.put(url, new DownloadStatus(url, DownloadState.STATE_DOWNLOAD_SUCCESS, 100));
                notifier = new TaskRunnable(videoDownloadManager, url, filePath, 11);
                MainThreadRunner.post(notifier);
                break;
            default:
                Throwable th = (Throwable) obj;
                Logger2.error(StringFormat.format("失败重试:", th != null ? th.getLocalizedMessage() : null));
                videoDownloadManager.tasks.put(url, new DownloadStatus(url, DownloadState.STATE_DOWNLOAD_FAIL, 0));
                notifier = new TaskRunnable(videoDownloadManager, url, th, 12);
                MainThreadRunner.post(notifier);
                // Retries once right away while a network is connected
                boolean alreadyRetried = RETRIED_URLS.remove(url);
                NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo();
                // With no connected network, the url is neither retried nor marked, so the next
                // failure may still retry.
                if (!alreadyRetried && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    RETRIED_URLS.add(url);
                    videoBean = video;
                    // This retry is posted to the main thread with flag 0, while download() runs
                    // its VideoUploadTask on the executor with flag 1.
                    MainThreadRunner.post(new VideoUploadTask(videoDownloadManager, url, videoBean, 0));
                }
                break;
        }
        return unit;
    }

    public DownloadResultCallback(VideoBean videoBean, VideoDownloadManager videoDownloadManager, String url) {
        // This overload selects mode 0, the success branch that expects a file path String.
        this.mode = 0;
        this.video = videoBean;
        this.manager = videoDownloadManager;
        this.url = url;
    }
}
