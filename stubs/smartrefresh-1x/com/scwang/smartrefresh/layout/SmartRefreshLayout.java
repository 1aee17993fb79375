// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): the
// old class name over the served SmartRefreshLayout 2.x kernel (io.github.scwang90:refresh-layout-kernel), which does
// all the work; its public API (setEnableLoadMore, setEnableAutoLoadMore, setEnableLoadMoreWhenContentNotFull,
// setOnRefreshLoadMoreListener, finishRefresh, finishLoadMore, autoRefresh ...) is the one to call.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }
}
