// Stand-in for media3 ui's outlined constructor call: the surface sync group TaskRunnable kind 0 registers the root
// surface with.
package app.dispatch;

import android.window.SurfaceSyncGroup;

public final class QualityFragment {
    private QualityFragment() {
    }

    public static SurfaceSyncGroup createSyncGroup() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
