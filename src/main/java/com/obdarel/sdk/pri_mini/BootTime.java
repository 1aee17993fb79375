package com.obdarel.sdk.pri_mini;

/**
 * Records the wall-clock time at which this class is first initialised.
 */
public abstract class BootTime {
    public static final int defaultValue;
    public static final long startTime;

    static {
        defaultValue = 0;
        // SDK 加载时间
        startTime = System.currentTimeMillis();
    }
}
