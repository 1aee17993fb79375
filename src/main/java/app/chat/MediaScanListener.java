/*
 * Bridges a MediaScannerConnection scan callback to a waiting coroutine. When the scan completes,
 * it logs the path given at construction and resumes the continuation with the Uri the scanner
 * reports.
 */
package app.chat;

import android.media.MediaScannerConnection;
import android.net.Uri;

import util.Logger2;
import kotlinx.coroutines.CancellableContinuation;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final CancellableContinuation continuation;
    public final String path;

    public MediaScanListener(String str, CancellableContinuation cancellableContinuation) {
        this.path = str;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Logger2.log("scanFile success:" + this.path);
        this.continuation.resumeWith(uri);
    }
}
