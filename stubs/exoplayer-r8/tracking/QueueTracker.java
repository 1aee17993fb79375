// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker (private there) as TaskRunnable kind 1 uses
// it: the queue, its playing, reading and current periods, and the period scratch object.
package tracking;

import androidx.media3.exoplayer.source.MediaSource;

import collections.BaseList;
import ui.HomeFragment;
import ui.PopupDialog;

public final class QueueTracker {
    public Object queue = new BaseList();
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period = new PopupDialog();

    /** The playing period of the queue (its first entry), or null for an empty queue. */
    public static MediaSource.MediaPeriodId findCurrentPeriod(HomeFragment player, BaseList queue, MediaSource.MediaPeriodId playingPeriod, PopupDialog period) {
        return queue.isEmpty() ? null : playingPeriod;
    }

    public void updateTimelines(Object timeline) {
    }
}
