package app.load.bitmap;

import android.graphics.Bitmap;

/**
 * A pool of bitmaps that decoding may reuse (BitmapPoolProvider.pool); a bitmap that was not
 * used goes back with release.
 */
public interface BitmapPool {
    void release(Bitmap bitmap);
}
