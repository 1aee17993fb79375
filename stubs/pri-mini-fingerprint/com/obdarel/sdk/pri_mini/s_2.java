// Stand-in for an interface of the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library cannot run
// here) under its shrunk name: q0 is handed a Context; the app's merged class app.util2.StubHelper answers it with nothing.
package com.obdarel.sdk.pri_mini;

import android.content.Context;

public interface s_2 {
    void q0(Context context);
}
