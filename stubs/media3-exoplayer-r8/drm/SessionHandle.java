// Stand-in for media3's DrmSession as the app's merged copy of ProgressiveMediaPeriod releases it
// (sdk.callbacks.DispatchRunnable kind 14): release(eventDispatcher).
package drm;

public interface SessionHandle {
    void release(Object eventDispatcher);
}
