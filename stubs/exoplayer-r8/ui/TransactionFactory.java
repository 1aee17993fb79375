// Stand-in for media3's outlined API helper: a new SurfaceControl.Transaction (TaskRunnable kind 0).
package ui;

import android.view.SurfaceControl;

public final class TransactionFactory {
    private TransactionFactory() {
    }

    public static SurfaceControl.Transaction create() {
        return new SurfaceControl.Transaction();
    }
}
