// Stand-in for media3's AnalyticsListener.EventTime as the merged analytics copy passes it (TaskRunnable kinds 5, 10).
package app.diagnostics;

public final class EventTime {
}
