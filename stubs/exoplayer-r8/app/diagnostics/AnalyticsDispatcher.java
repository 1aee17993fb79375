// Stand-in for media3's DefaultAnalyticsCollector (its player and queue tracker are private there) as the app's merged
// copy uses it (TaskRunnable kinds 1, 2, 3, 5, 10). No analytics listener is registered here, so events go nowhere.
package app.diagnostics;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

import tracking.QueueTracker;
import ui.HomeFragment;

public class AnalyticsDispatcher {
    public HomeFragment player;
    public QueueTracker queueTracker = new QueueTracker();

    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
    }

    public EventTime readingEventTime() {
        return new EventTime();
    }

    public void sendEvent(EventTime eventTime, int eventFlag, EventAction event) {
    }
}
