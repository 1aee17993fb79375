// Stand-in for a shrunk class of the pri_mini SDK (not served): a report entry of kind b (2 and 3 go to the blocked
// queue) with its session stamp c.
package com.obdarel.sdk.pri_mini;

public class O0_2 {
    public int b;
    public c0_2 c;
}
