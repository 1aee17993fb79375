// Stand-in for media3's outlined API helper: applies a transaction on the next draw of a root surface (TaskRunnable kind 0).
package surface;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class SurfaceCompat {
    private SurfaceCompat() {
    }

    public static void applyTransactionOnDraw(AttachedSurfaceControl surfaceControl, SurfaceControl.Transaction transaction) {
        surfaceControl.applyTransactionOnDraw(transaction);
    }
}
