package app.lifecycle;

/**
 * What ActivityLifecycleTracker holds for its activity: released when that activity pauses or is destroyed.
 */
public interface ActivityListener {
    void release();
}
