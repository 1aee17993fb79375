// Stand-in for a shrunk class of the pri_mini SDK (not served): the report queues (a recent, b blocked) and the
// stamp of the last accepted entry (d), as CrashHandler.dispatch uses them.
package com.obdarel.sdk.pri_mini;

public final class o_2 {
    public static final ParseResult a = new ParseResult();
    public static final ParseResult b = new ParseResult();
    public static long d;

    private o_2() {
    }
}
