package app.time;

import java.util.concurrent.TimeUnit;

/**
 * A duration unit together with its java.util.concurrent TimeUnit (AppServiceLocator.convertTime converts through it).
 */
public final class TimeUnitPair {
    public final TimeUnit unit;

    public TimeUnitPair(TimeUnit unit) {
        this.unit = unit;
    }
}
