// Stand-in for the timing statistics of the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library
// cannot run here) under its shrunk name: a(statType, elapsedMs) records how long the step of that kind took
// (app.util.SdkUtils.putWithElapsed). The SDK's report is not sent here, so nothing is kept.
package com.obdarel.sdk.pri_mini;

public final class b_2 {
    private b_2() {
    }

    public static void a(int statType, long elapsedMs) {
    }
}
