// Stand-in for the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library cannot run here): b is the
// monitor that serializes this process's writers of the history file (sdk.callbacks.DispatchRunnable default case).
package com.obdarel.sdk.pri_mini;

public final class M_2 {
    public static final Object b = new Object();

    private M_2() {
    }
}
