/*
 * Click handler for the video download progress dialog. Kind 0 just closes the dialog. Any other
 * kind first asks the download manager whether the dialog's video URL is cached. Only if it is
 * does it close the dialog and pass the video to the fragment's observer.
 */
package app.ktv2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import android.view.View;

import com.prilevio.common.net.bean.VideoBean;

import app.chat.VideoDownloadManager;

import util.JsonUtils;

/** Debounced click listener */
public final class VideoSelectListener extends util.DebouncingClickListener {
    public final int kind;
    public final VideoDownloadProgressFragment owner;

    public VideoSelectListener(VideoDownloadProgressFragment videoDownloadProgressFragment, int kind) {
        this.kind = kind;
        this.owner = videoDownloadProgressFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        int kind = this.kind;
        final VideoDownloadProgressFragment videoDownloadProgressFragment = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                videoDownloadProgressFragment.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                kotlin.Lazy lazy = VideoDownloadManager.instance;
                VideoDownloadManager manager = VideoDownloadManager.getInstance();
                VideoBean videoBean = videoDownloadProgressFragment.videoBean;
                String video_url;
                // With no video bean the URL is null, and that null is still passed to the cache
                // check.
                if (videoBean != null) {
                    video_url = videoBean.getVideo_url();
                } else {
                    video_url = null;
                }
                manager.getClass();
                // Until the video is cached, a click does nothing and the dialog stays open.
                if (!VideoDownloadManager.hasCache(video_url)) {
                    return;
                }
                // The dialog is dismissed before the observer runs. The observer receives the bean
                // read from the field again, and it is skipped if no observer is set.
                videoDownloadProgressFragment.dismiss();
                Function1 observer = videoDownloadProgressFragment.observer;
                if (observer != null) {
                    VideoBean videoBean2 = videoDownloadProgressFragment.videoBean;
                    observer.invoke(videoBean2);
                }
                return;
        }
    }
}
