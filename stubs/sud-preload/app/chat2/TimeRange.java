// Stand-in for the SUD mini-game SDK's game-package preload internals (not served by any registry; the games
// cannot run here), as ConversationListCallback's preload role (ISudGamePkgPreload) uses them: one package download task
// (the same SDK class as app.chat2.DownloadTask, the watchdog's name for it, which it extends).
package app.chat2;

import java.util.ArrayList;

import tech.renlefen.mgp.core.PkgDownloadStatus;

public final class TimeRange extends DownloadTask {
    public static final String LOG_TAG = "SudDownloadTask";
    public long mgId;
    public PkgDownloadStatus status = PkgDownloadStatus.PKG_DOWNLOAD_WAITING;
    public final ArrayList listeners = new ArrayList();
    public final ArrayList packageTypes = new ArrayList();
    public long downloadedSize;
    public long totalSize;
    public int state;
    public final Downloader downloader = new Downloader();
    private boolean paused;

    public boolean isFinished() {
        return status == PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED;
    }

    public boolean isRunning() {
        return status == PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING;
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        status = PkgDownloadStatus.PKG_DOWNLOAD_CANCELED;
    }

    public void updateStatus(PkgDownloadStatus status) {
        this.status = status;
    }

    /** The running download of this task. */
    public static final class Downloader {
        public void stop() {
        }
    }
}
