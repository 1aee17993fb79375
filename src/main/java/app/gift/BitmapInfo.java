/*
 * Mutable holder that pairs a bitmap with its width, height and timestamp.
 */
package app.gift;

import android.graphics.Bitmap;

public final class BitmapInfo {
    public long timestamp;
    public int width;
    public int height;
    public Bitmap bitmap;
}
