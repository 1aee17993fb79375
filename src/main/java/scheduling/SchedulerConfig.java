/*
 * Holds a time source and a map from priority to ConfigValue, and computes retry delays from them.
 * nextDelay reads the priority's settings and grows the delay by powers of three with the attempt
 * count. The delay is bounded below by the time left until a given instant and above by the
 * configured maximum. Equality and hashing cover both fields.
 */
package scheduling;

import java.util.HashMap;
import java.util.Map;

import util.TimeSource;

import l5.Priority;

public final class SchedulerConfig {
    public final TimeSource clock;
    public final Map values;

    public SchedulerConfig(TimeSource clock, HashMap values) {
        this.clock = clock;
        this.values = values;
    }

    // Exponential backoff, capped by the configured maximum delay.
    public final long nextDelay(Priority priority, long nowMillis, int nthRetry) {
        // This is the time from the clock's current reading to nowMillis. It acts as a floor on
        // the result unless the maximum cap is lower.
        long timeDelta = nowMillis - this.clock.currentTime();
        // A priority missing from the map gives null, and the next line then throws.
        ConfigValue config = (ConfigValue) this.values.get(priority);
        long delta = config.delta;
        int numAttempts = nthRetry - 1;
        long baseFactor = delta > 1L ? delta : 2L;
        // For example, with delta 1000 and nthRetry 3, numAttempts is 2 and the multiplier is
        // ln(10000)/ln(2000), about 1.21. That gives 9 × 1000 × 1.21, about 10905. With nthRetry 1
        // the log is of zero, the ratio becomes negative zero, and max makes the multiplier 1.
        double multiplier = Math.max(1.0D, Math.log(1.0E4D) / Math.log(baseFactor * numAttempts));
        // The larger of the backoff and timeDelta is taken, then capped at maxAllowedDelay, so the
        // cap wins when they conflict.
        return Math.min(Math.max((long) (Math.pow(3.0D, numAttempts) * delta * multiplier), timeDelta),
                config.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) o;
            return this.clock.equals(other.clock) && this.values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.clock.hashCode() ^ 0xf4243) * 1000003 ^ this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
