// Stand-in for a shrunk class of the pri_mini SDK (not served): the session stamp of a report entry (b, in ms).
package com.obdarel.sdk.pri_mini;

public class c0_2 {
    public long b;
}
