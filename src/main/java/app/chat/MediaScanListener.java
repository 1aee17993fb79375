package app.chat;

import android.media.MediaScannerConnection;
import android.net.Uri;

import util.Logger2;

/**
 * Connects a media scan callback to a waiting coroutine, resuming it with the scanned Uri.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final tc.k_2 continuation;
    public final String path;

    public MediaScanListener(String str, tc.l cancellableContinuation) {
        this.path = str;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Logger2.log("scanFile success:" + this.path);
        // The Uri, which may be null, is passed through unchanged.
        this.continuation.resumeWith(uri);
    }
}
