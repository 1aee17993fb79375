// Stand-in for media3 ui's PlayerView.SurfaceSyncGroupCompatV34 (private there) as TaskRunnable kind 0 uses it: the
// surface sync group of the current surface change.
package app.dispatch;

import android.window.SurfaceSyncGroup;

public final class GroupMemberCache {
    public SurfaceSyncGroup syncGroup;
}
