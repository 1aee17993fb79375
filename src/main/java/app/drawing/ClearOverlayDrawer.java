/*
 * A drawing layer that sets up a paint with the DST_OUT transfer mode. In Android compositing,
 * DST_OUT erases destination pixels wherever the source is drawn. During draw the mode is put on
 * the shared paint only for the duration of the call. setData and onConfigChanged assign no fields
 * of this class.
 */
package app.drawing;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.lifecycle.W_2;

import app.config.ItemUserBinding;
import app.gift.BitmapInfo;
import app.layer.DrawLayer;

import kotlin.jvm.internal.Intrinsics;

public final class ClearOverlayDrawer extends DrawLayer {

    /**
     * Shared across draw calls, so any transfer mode left on it would affect every later draw that
     * uses this paint.
     */
    public final Paint paint = new Paint(5);

    /**
     * DST_OUT keeps the destination only where the source is transparent, so anything drawn with
     * this mode cuts a hole in what is already on the canvas.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    @Override
    public final int getType() {
        return 1003;
    }

    @Override
    public final void setData(BitmapInfo bitmapInfo) {
        W_2.t(bitmapInfo);
        Intrinsics.checkNotNullParameter(bitmapInfo, "data");
    }

    @Override
    public final void draw(Canvas canvas, ItemUserBinding config) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(config, "config");
        Paint paint = this.paint;
        // Set just before the drawing step and removed right after it, so the erase mode applies
        // only within this call.
        paint.setXfermode(this.xfermode);
        W_2.t(data);
        // Clearing the transfer mode returns the paint to normal source-over blending for any
        // later use.
        paint.setXfermode(null);
    }

    @Override
    public final void onConfigChanged(ItemUserBinding config) {
        Intrinsics.checkNotNullParameter(config, "config");
    }
}
