// Stand-in for androidx.core's AutoScrollHelper.ClampedScroller (private there), see autoscroll.ScrollAssist: the
// ramp-up / ramp-down of the scroll speed, as AutoScrollHelper computes it.
package autoscroll;

public class RampScroller {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocity;

    /** ClampedScroller.getValueAt: 0..0.5 while ramping up, then towards 1 after the stop. */
    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0f;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5f * constrain((currentTime - startTime) / (float) rampUpDuration);
        }
        return (1.0f - stopValue) + stopValue * constrain((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float constrain(float value) {
        return value > 1.0f ? 1.0f : Math.max(value, 0.0f);
    }
}
