/*
 * Runnable for one video from a VideoDownloadManager, with kind choosing the work. Kind 0 hands
 * the path and video to the manager's download method. Any other kind starts
 * MediaLoader.downloadFile into the manager's savePath, with a file name made from the path and
 * callbacks tied to the manager.
 */
package app.chat;

import com.prilevio.common.net.bean.VideoBean;

import java.util.regex.Pattern;

import app.room.DeferredAction;
import anim.player.MediaLoader;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUploadTask implements Runnable {
    public final int kind;
    public final String path;
    public final VideoDownloadManager owner;
    public final VideoBean video;

    public VideoUploadTask(VideoDownloadManager videoDownloadManager, String str, VideoBean videoBean, int i) {
        this.kind = i;
        this.owner = videoDownloadManager;
        this.path = str;
        this.video = videoBean;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.download(this.path, this.video);
                return;
            default:
                VideoDownloadManager videoDownloadManager = this.owner;
                String savePath = videoDownloadManager.savePath;
                // A null savePath throws here, before any download starts.
                Intrinsics.checkNotNull(savePath);
                // Each ':' and '/' becomes '_': the path "a:b/c.mp4" gives the name "a_b_c.mp4".
                Pattern pattern = Pattern.compile("[:/]");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                String path = this.path;
                Intrinsics.checkNotNullParameter(path, "input");
                // file name derived from the source path with ':' and '/' replaced
                String fileName = pattern.matcher(path).replaceAll("_");
                Intrinsics.checkNotNullExpressionValue(fileName, "replaceAll(...)");
                // The same path goes to every callback, and the video goes to both
                // DownloadResultCallback instances.
                MediaLoader.downloadFile(path, savePath, fileName, new DownloadResultCallback(this.video, videoDownloadManager, path), new ProgressCallback(0, videoDownloadManager, path), new DeferredAction(5, videoDownloadManager, path), new DownloadResultCallback(videoDownloadManager, path, this.video));
                return;
        }
    }
}
