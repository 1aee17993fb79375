// Stand-in for SFragmentation's SwipeBackActivity (fragmentation_swipeback, not served by the registry): a
// SupportActivity with the swipe-back switch. The switch is kept; the replacement does not move the activity's
// window content into the layout, so the activity-level gesture itself is not carried out (fragments' is).
package com.weikaiyun.fragmentation_swipeback;

import com.weikaiyun.fragmentation.SupportActivity;
import com.weikaiyun.fragmentation.SwipeBackLayout;

public abstract class SwipeBackActivity extends SupportActivity {
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackLayout getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayout(this);
            swipeBackLayout.attachToActivity(this);
        }
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        getSwipeBackLayout().setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        getSwipeBackLayout().setEdgeLevel(widthPixel);
    }
}
