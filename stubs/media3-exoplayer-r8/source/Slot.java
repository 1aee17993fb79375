// Stand-in for media3's SampleQueue (served, but its DRM session, event dispatcher and downstream format are private
// there) under the first commit's name, as the app's merged copy of ProgressiveMediaPeriod.onLoaderReleased
// (sdk.callbacks.DispatchRunnable kind 14) releases it.
package source;

import drm.SessionHandle;

public class Slot {
    public SessionHandle session;
    public Object eventDispatcher;
    public Object format;

    /** Drops the queued samples (none are held here); resetUpstreamFormat also forgets the upstream format. */
    public void reset(boolean resetUpstreamFormat) {
    }
}
