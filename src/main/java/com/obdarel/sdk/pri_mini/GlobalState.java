/*
 * Holds process-wide static containers and a last-update time shared across the package, with no
 * locking of their own.
 */
package com.obdarel.sdk.pri_mini;

public abstract class GlobalState {

    public static final ReportEntry[] emptyItems = new ReportEntry[0];

    public static final factory.IndexedFactory cache = new factory.IndexedFactory(24);

    public static final parse.ParseResult cacheLatestStats = new parse.ParseResult(3);

    public static final parse.ParseResult savedTopStats = new parse.ParseResult(3);

    public static long lastUpdate = 0;
}
