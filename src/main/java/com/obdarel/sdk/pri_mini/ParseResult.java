// Stand-in for the pri_mini SDK's report queue (not served; parsing.ParseResult is the danmaku settings, another
// thing): the entries waiting to be reported, in arrival order.
package com.obdarel.sdk.pri_mini;

import java.util.ArrayList;

public final class ParseResult extends ArrayList<Object> {
}
