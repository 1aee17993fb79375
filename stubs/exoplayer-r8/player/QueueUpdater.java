// Stand-in for media3's MediaPeriodQueue (package-private there) as TaskRunnable kind 1 uses it: its analytics collector.
package player;

import app.diagnostics.AnalyticsDispatcher;

public final class QueueUpdater {
    public AnalyticsDispatcher analyticsDispatcher;
}
