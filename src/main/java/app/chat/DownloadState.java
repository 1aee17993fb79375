package app.chat;

/**
 * The state of a video download of VideoDownloadManager (DownloadStatus.state): waiting in the
 * queue, running, done, failed.
 */
public enum DownloadState {
    STATE_DOWNLOAD_QUEUE,
    STATE_DOWNLOADING,
    STATE_DOWNLOAD_SUCCESS,
    STATE_DOWNLOAD_FAIL
}
