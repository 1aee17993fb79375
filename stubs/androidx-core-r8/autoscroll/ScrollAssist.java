// Stand-in for androidx.core's ListViewAutoScrollHelper (served in core 1.6.0, but AutoScrollHelper's state is private
// there) as R8 specialised its ScrollAnimationRunnable for a ListView (sdk.callbacks.DispatchRunnable kind 23): the
// animation flags, the ramp, the target view and the list it scrolls.
package autoscroll;

import android.view.View;
import android.widget.ListView;

public class ScrollAssist {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public final RampScroller scroller = new RampScroller();
    public View target;
    public ListView listView;

    public ScrollAssist(ListView listView) {
        this.listView = listView;
        this.target = listView;
    }

    /** AutoScrollHelper.shouldAnimate: the list can still scroll in the ramp's vertical direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(scroller.targetVelocity);
        return direction != 0 && listView != null && listView.canScrollList(direction);
    }
}
