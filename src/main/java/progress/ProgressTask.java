/*
 * Runs on the main thread as a queued task that walks the download manager's listener collection.
 * It passes this task's stored progress and url to each listener's onProgress.
 */
package progress;

import java.util.Iterator;

import app.chat.DownloadListener;
import app.chat.VideoDownloadManager;

/**
 * Main-thread notice of a download's progress (kind 4): every listener of the download manager
 * gets onProgress(progress, url).
 */
public final class ProgressTask implements Runnable {
    public final VideoDownloadManager manager;
    public final String url;
    public final int progress;
    public final int kind;

    public ProgressTask(VideoDownloadManager manager, String url, int progress, int kind) {
        this.manager = manager;
        this.url = url;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Progress and url are fixed at construction, so every run reports the same values to each
        // listener present when it runs.
        Iterator iterator = this.manager.listeners.iterator();
        while (iterator.hasNext()) {
            ((DownloadListener) iterator.next()).onProgress(this.progress, this.url);
        }
    }
}
