// Stand-in for EasyWindow's com.hjq.window.EasyWindow (not served; the app's own floatwindow.FloatWindow plays it in
// MatchGameWindow) under its shrunk name (x8.d_2), as the click listener x8.b_2 receives it.
package x8;

public class d_2 {
}
