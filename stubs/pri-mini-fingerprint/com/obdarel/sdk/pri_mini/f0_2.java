// Stand-in for the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library cannot run here): f is the
// name of the history file that sdk.callbacks.DispatchRunnable's default case appends records to (in the app's
// "obdarel_pri" directory).
package com.obdarel.sdk.pri_mini;

public final class f0_2 {
    public static String f = "history";

    private f0_2() {
    }
}
