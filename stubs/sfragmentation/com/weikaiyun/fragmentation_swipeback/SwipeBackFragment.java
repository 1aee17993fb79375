// Stand-in for SFragmentation's SwipeBackFragment (fragmentation_swipeback, not served by the registry): a
// SupportFragment whose view can be wrapped in a SwipeBackLayout (attachToSwipeBack).
package com.weikaiyun.fragmentation_swipeback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.weikaiyun.fragmentation.SupportFragment;
import com.weikaiyun.fragmentation.SwipeBackLayout;

public abstract class SwipeBackFragment extends SupportFragment {
    private SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(requireContext());
        swipeBackLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        swipeBackLayout.setBackgroundColor(Color.TRANSPARENT);
    }

    public View attachToSwipeBack(View view) {
        swipeBackLayout.attachToFragment(this, view);
        return swipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public void setEdgeLevel(SwipeBackLayout.EdgeLevel edgeLevel) {
        swipeBackLayout.setEdgeLevel(edgeLevel);
    }

    public void setEdgeLevel(int widthPixel) {
        swipeBackLayout.setEdgeLevel(widthPixel);
    }

    public void setParallaxOffset(float offset) {
        swipeBackLayout.setParallaxOffset(offset);
    }
}
