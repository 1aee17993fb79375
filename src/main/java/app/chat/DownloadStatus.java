/*
 * Snapshot of one download's state and percent progress; only totalBytes can change, set after
 * creation by the progress callback.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatus {
    public final int progress;
    public final DownloadState state;

    public long totalBytes;

    public DownloadStatus(String url, DownloadState downloadState, int progress) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.state = downloadState;
        this.progress = progress;
    }
}
