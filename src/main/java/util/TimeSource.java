/*
 * Returns a millisecond timestamp from the clock chosen at construction.
 */
package util;

import android.os.SystemClock;

public final class TimeSource {
    public final int clockType;

    public TimeSource(int clockType) {
        this.clockType = clockType;
    }

    // 0: time since boot, otherwise wall-clock time.
    public final long currentTime() {
        switch (this.clockType) {
            case 0:
                // This clock keeps counting during sleep and ignores wall-clock changes, which
                // suits measuring intervals.
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
