/*
 * Runnable that prunes the on-disk media cache listed by VideoDownloadManager.listAllCached. Mode
 * 0 deletes entries older than keepCount days. Any other mode keeps the newest keepCount entries
 * and deletes the rest. For each pruned entry it deletes the file and then, if its custom data
 * parses to a VideoBean with a url, removes that url from the "ktv-media-cache" store and the
 * manager's task map. A failure on one entry is caught, so the loop goes on.
 */
package app.chat;

import com.prilevio.common.net.bean.VideoBean;
import com.luck.picture.lib.entity.LocalMedia;

import helper.VideoBeanParser;
import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;
import kotlin.ResultKt;
import util.ApiEnvHolder;
import com.blankj.utilcode.util.FileUtils;
import util.Logger2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import util.DateDiff;

public final class MediaCacheCleaner implements Runnable {
    /**
     * Days in mode 0, entry count otherwise.
     */
    public final int keepCount;
    public final int mode;
    public final VideoDownloadManager manager;

    public MediaCacheCleaner(VideoDownloadManager videoDownloadManager, int mode) {
        this.mode = mode;
        this.manager = videoDownloadManager;
        // Mode 1 keeps 100 entries; every other mode, including the age mode 0, uses 30.
        switch (mode) {
            case 1:
                this.keepCount = 100;
                break;
            default:
                this.keepCount = 30;
                break;
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoBean videoBean;
        String video_url;
        int limit = this.keepCount;
        VideoDownloadManager videoDownloadManager = this.manager;
        switch (this.mode) {
            case 0:
                // Removes cached media whose age exceeds the limit
                videoDownloadManager.getClass();
                Iterator it = VideoDownloadManager.listAllCached().iterator();
                while (it.hasNext()) {
                    LocalMedia localMedia = (LocalMedia) it.next();
                    // The stored date is in seconds, hence the multiply by 1000. Example: if
                    // daysBetween gives 31, then 31 > 30 and the file goes; 30 is kept.
                    if (DateDiff.daysBetween(new Date(localMedia.getDateAddedTime() * 1000), new Date()) > limit) {
                        try {
                            StringBuilder message = new StringBuilder("delete->");
                            long dateAddedTime = localMedia.getDateAddedTime();
                            message.append(JsonUtils.formatTime(dateAddedTime * 1000, null));
                            message.append('|');
                            message.append(localMedia.getPath());
                            Logger2.debug(message.toString());
                            // The file is deleted first. If the bean fails to parse, the store
                            // entry stays, but getCachedMedia drops it later because the file is
                            // gone.
                            FileUtils.delete(localMedia.getPath());
                            videoBean = VideoBeanParser.parseVideoBean(localMedia.getCustomData());
                            if (videoBean != null && (video_url = videoBean.getVideo_url()) != null) {
                                ApiEnvHolder.getStore("ktv-media-cache").remove(video_url);
                                videoDownloadManager.tasks.remove(video_url);
                            }
                        } catch (Throwable th) {
                            // The error is wrapped and discarded, so one bad entry doesn't stop
                            // cleaning of the rest.
                            ResultKt.createFailure(th);
                        }
                    }
                }
                return;
            default:
                // Keeps only the first entries of the newest-first list, up to the limit
                videoDownloadManager.getClass();
                ArrayList cachedList = VideoDownloadManager.listAllCached();
                if (cachedList.size() > limit) {
                    // listAllCached sorts newest first, so this tail holds the oldest. Example:
                    // 130 entries with limit 100 deletes indices 100 to 129.
                    List overflow = cachedList.subList(limit, cachedList.size());
                    Intrinsics.checkNotNullExpressionValue(overflow, "subList(...)");
                    Iterator overflowIterator = overflow.iterator();
                    while (overflowIterator.hasNext()) {
                        LocalMedia media = (LocalMedia) overflowIterator.next();
                        try {
                            FileUtils.delete(media.getPath());
                            VideoBean bean = VideoBeanParser.parseVideoBean(media.getCustomData());
                            if (bean != null && (video_url = bean.getVideo_url()) != null) {
                                ApiEnvHolder.getStore("ktv-media-cache").remove(video_url);
                                videoDownloadManager.tasks.remove(video_url);
                            }
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                }
                return;
        }
    }
}
