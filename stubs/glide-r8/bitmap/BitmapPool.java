// Stand-in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle; served, but the real interface
// also asks for getMaxSize/setSizeMultiplier/clearMemory/trimMemory, which the app's merged copy of
// BitmapPoolAdapter, app.platform.CameraConfig, does not have), under the first commit's name: get = newBitmap,
// getDirty = newBitmapForDisplay, put = recycleBitmap.
package bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap newBitmap(int width, int height, Bitmap.Config config);

    Bitmap newBitmapForDisplay(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
