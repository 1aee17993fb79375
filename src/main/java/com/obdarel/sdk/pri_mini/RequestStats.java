/*
 * Timing and size record for one request. -1 marks a field not yet filled, and createdAt is fixed
 * at construction. ConfigTask fills status, the times and byteCount.
 */
package com.obdarel.sdk.pri_mini;

public final class RequestStats {

    public int status;

    public int byteCount;

    public int attempts;

    public long startTime;

    public long endTime;

    public final long createdAt = System.currentTimeMillis();

    public RequestStats() {
        this.status = -1;
        this.byteCount = -1;
        this.attempts = 0;
        this.startTime = -1L;
        this.endTime = -1L;
    }
}
