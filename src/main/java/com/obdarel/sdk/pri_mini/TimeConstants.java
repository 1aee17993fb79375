package com.obdarel.sdk.pri_mini;

import java.util.concurrent.TimeUnit;

/**
 * Holds a zero default value and one hour in milliseconds, which is 3,600,000.
 */
public abstract class TimeConstants {
    public static final int defaultValue;
    public static final long hourMillis;

    static {
        defaultValue = 0;
        hourMillis = TimeUnit.HOURS.toMillis(1L);
        TimeUnit.HOURS.toMillis(4L);
    }
}
