// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): the
// old class name over the served SmartRefreshLayout 2.x kernel (io.github.scwang90:refresh-layout-kernel), which does
// all the work; its public API (setEnableLoadMore, setEnableAutoLoadMore, setEnableLoadMoreWhenContentNotFull,
// setOnRefreshLoadMoreListener, finishRefresh, finishLoadMore, autoRefresh ...) is the one to call.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshContent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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

    /** 1.x's load-more listener holder (shrunk name w0), read by the end of 1.x autoLoadMore
     * (sdk.callbacks.DispatchRunnable kind 11); null unless set. */
    public refreshing.RefreshListenerHolder w0;

    /** 1.x's finishLoadMore(delayed) with the no-more-data flag (shrunk name p; success is always true). */
    public void p(int delayed, boolean noMoreData) {
        finishLoadMore(delayed, true, noMoreData);
    }

    // --- J3: public access to the kernel's protected members, for the 1.x kernel internals R8 merged into
    // app/game/StageHolder.java (RefreshKernelImpl.moveSpinner / setState / animSpinner / requestDrawBackgroundFor).
    public int mSpinner() { return mSpinner; }
    public void mSpinner(int spinner) { mSpinner = spinner; }
    public RefreshComponent mRefreshHeader() { return mRefreshHeader; }
    public RefreshComponent mRefreshFooter() { return mRefreshFooter; }
    public RefreshContent mRefreshContent() { return mRefreshContent; }
    public RefreshKernel mKernel() { return mKernel; }
    public RefreshState mState() { return mState; }
    public RefreshState mViceState() { return mViceState; }
    public int mHeaderHeight() { return mHeaderHeight; }
    public int mFooterHeight() { return mFooterHeight; }
    public float mHeaderTriggerRate() { return mHeaderTriggerRate; }
    public float mFooterTriggerRate() { return mFooterTriggerRate; }
    public float mHeaderMaxDragRate() { return mHeaderMaxDragRate; }
    public float mFooterMaxDragRate() { return mFooterMaxDragRate; }
    public int mHeaderInsetStart() { return mHeaderInsetStart; }
    public int mFooterInsetStart() { return mFooterInsetStart; }
    public boolean mFooterNoMoreData() { return mFooterNoMoreData; }
    public boolean mFooterNoMoreDataEffective() { return mFooterNoMoreDataEffective; }
    public boolean mEnableFooterFollowWhenNoMoreData() { return mEnableFooterFollowWhenNoMoreData; }
    public boolean mEnableClipHeaderWhenFixedBehind() { return mEnableClipHeaderWhenFixedBehind; }
    public boolean mEnableClipFooterWhenFixedBehind() { return mEnableClipFooterWhenFixedBehind; }
    public boolean mEnableHeaderTranslationContent() { return mEnableHeaderTranslationContent; }
    public boolean mEnableFooterTranslationContent() { return mEnableFooterTranslationContent; }
    public boolean mEnableRefresh() { return mEnableRefresh; }
    public boolean mEnableLoadMore() { return mEnableLoadMore; }
    public int mHeaderTranslationViewId() { return mHeaderTranslationViewId; }
    public int mFooterTranslationViewId() { return mFooterTranslationViewId; }
    public int mHeaderBackgroundColor() { return mHeaderBackgroundColor; }
    public void mHeaderBackgroundColor(int color) { mHeaderBackgroundColor = color; }
    public int mFooterBackgroundColor() { return mFooterBackgroundColor; }
    public void mFooterBackgroundColor(int color) { mFooterBackgroundColor = color; }
    public Paint mPaint() { return mPaint; }
    public void mPaint(Paint paint) { mPaint = paint; }
    public float mLastTouchX() { return mLastTouchX; }
    public Interpolator mReboundInterpolator() { return mReboundInterpolator; }
    public int mReboundDuration() { return mReboundDuration; }
    public static ViewGroup.MarginLayoutParams sDefaultMarginLP() { return sDefaultMarginLP; }
    @Override public boolean isEnableTranslationContent(boolean enable, RefreshComponent internal) { return super.isEnableTranslationContent(enable, internal); }
    @Override public boolean isEnableRefreshOrLoadMore(boolean enable) { return super.isEnableRefreshOrLoadMore(enable); }
    @Override public ValueAnimator animSpinner(int endSpinner, int startDelay, Interpolator interpolator, int duration) { return super.animSpinner(endSpinner, startDelay, interpolator, duration); }
    @Override public void notifyStateChanged(RefreshState state) { super.notifyStateChanged(state); }
    @Override public void setViceState(RefreshState state) { super.setViceState(state); }
    @Override public void setStateRefreshing(boolean notify) { super.setStateRefreshing(notify); }
    /** The end listener of the kernel's setStateLoading: once the footer has opened, the state becomes Loading. */
    public Animator.AnimatorListener loadingEndListener() {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation != null && animation.getDuration() == 0) {
                    return;
                }
                setStateDirectLoading(true);
            }
        };
    }
}
