// Stand-in for the fingerprint SDK com.obdarel.sdk.pri_mini (not public; its native library cannot run here): a are
// the path patterns a suspicious library path is matched with (none here), b their compiled cache (built on first use
// by dataprocessing.PlatformUtils).
package com.obdarel.sdk.pri_mini;

import java.util.regex.Pattern;

public final class h_2 {
    public static String[] a = new String[0];
    public static Pattern[] b;

    private h_2() {
    }
}
