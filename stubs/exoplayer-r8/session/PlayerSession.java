// Stand-in for media3's ExoPlayerImpl as the merged copies use it (TaskRunnable kinds 1, 5, 10): its analytics
// collector and current timeline.
package session;

import app.diagnostics.AnalyticsDispatcher;

public class PlayerSession {
    public AnalyticsDispatcher analyticsDispatcher = new AnalyticsDispatcher();

    public Object getCurrentTimeline() {
        return null;
    }
}
