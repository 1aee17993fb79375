// Stand-in for SFragmentation's SwipeBackLayout (not served by the registry): wraps a fragment's view (or an
// activity's content). With the gesture enabled, a drag from the tracked edge (left by default; setEdgeOrientation
// takes ViewDragHelper edge flags, e.g. EDGE_TOP to drag down) past a third of the way closes the page: a dialog
// fragment is dismissed, another fragment popped, an activity finished. Done with androidx ViewDragHelper.
package com.weikaiyun.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_TOP = ViewDragHelper.EDGE_TOP;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

    public enum EdgeLevel {
        MAX, MIN, MED
    }

    private final ViewDragHelper dragHelper;
    private boolean enableGesture = true;
    private float parallaxOffset = 0.33f;
    private float swipeAlpha = 0.5f;
    private float scrollPercent;
    private int edgeFlags = EDGE_LEFT;
    private Drawable shadow;
    private View contentView;
    private ISupportFragment fragment;
    private Activity activity;
    private int edgeSize;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new Callback());
        dragHelper.setEdgeTrackingEnabled(edgeFlags);
        edgeSize = dragHelper.getEdgeSize();
        setWillNotDraw(false);
    }

    public void attachToFragment(ISupportFragment fragment, View view) {
        this.fragment = fragment;
        this.contentView = view;
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachToActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public boolean isEnableGesture() {
        return enableGesture;
    }

    /** Which edge the drag starts from (ViewDragHelper edge flags). */
    public void setEdgeOrientation(int orientation) {
        edgeFlags = orientation;
        dragHelper.setEdgeTrackingEnabled(orientation);
    }

    public void setParallaxOffset(float offset) {
        parallaxOffset = offset;
    }

    public float getParallaxOffset() {
        return parallaxOffset;
    }

    /** How dark the scrim behind the page is at the start of a drag (0 = none). */
    public void setSwipeAlpha(float alpha) {
        swipeAlpha = alpha;
    }

    /** The shadow drawn along the dragged edge (null for none). */
    public void setShadow(Drawable shadow, int edgeFlag) {
        // The edgeFlag argument is ignored in this stub: one shadow is kept and drawn on whichever
        // edge the drag tracks. The library's SwipeBackLayout keeps a separate shadow for the left
        // and the right edge and picks one by this flag.
        this.shadow = shadow;
        invalidate();
    }

    public void setEdgeLevel(EdgeLevel level) {
        int width = getResources().getDisplayMetrics().widthPixels;
        setEdgeLevel(level == EdgeLevel.MAX ? width : level == EdgeLevel.MED ? width / 2 : dragHelper.getEdgeSize());
    }

    public void setEdgeLevel(int widthPixel) {
        edgeSize = widthPixel;
    }

    private boolean vertical() {
        return (edgeFlags & (EDGE_TOP | EDGE_BOTTOM)) != 0;
    }

    private boolean inEdge(MotionEvent ev) {
        if ((edgeFlags & EDGE_LEFT) != 0 && ev.getX() <= edgeSize) {
            return true;
        }
        if ((edgeFlags & EDGE_RIGHT) != 0 && ev.getX() >= getWidth() - edgeSize) {
            return true;
        }
        if ((edgeFlags & EDGE_TOP) != 0 && ev.getY() <= edgeSize) {
            return true;
        }
        return (edgeFlags & EDGE_BOTTOM) != 0 && ev.getY() >= getHeight() - edgeSize;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture || contentView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !inEdge(ev)) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == contentView && scrollPercent > 0 && swipeAlpha > 0) {
            int alpha = (int) (255 * swipeAlpha * (1 - scrollPercent));
            canvas.drawARGB(Math.max(0, alpha), 0, 0, 0);
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == contentView && shadow != null && scrollPercent > 0) {
            if (vertical()) {
                shadow.setBounds(child.getLeft(), child.getTop() - shadow.getIntrinsicHeight(), child.getRight(), child.getTop());
            } else {
                shadow.setBounds(child.getLeft() - shadow.getIntrinsicWidth(), child.getTop(), child.getLeft(), child.getBottom());
            }
            shadow.draw(canvas);
        }
        return result;
    }

    private void finishSwipe() {
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        } else if (fragment != null) {
            fragment.getSupportDelegate().pop();
        } else if (activity != null) {
            activity.finish();
        }
    }

    private final class Callback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (vertical()) {
                return 0;
            }
            if ((edgeFlags & EDGE_RIGHT) != 0 && (edgeFlags & EDGE_LEFT) == 0) {
                return Math.min(0, Math.max(left, -getWidth()));
            }
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (!vertical()) {
                return 0;
            }
            if ((edgeFlags & EDGE_BOTTOM) != 0) {
                return Math.min(0, Math.max(top, -getHeight()));
            }
            return Math.max(0, Math.min(top, getHeight()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return vertical() ? 0 : getWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return vertical() ? getHeight() : 0;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean close = scrollPercent > 1 / 3f;
            int left = 0;
            int top = 0;
            if (close) {
                if (vertical()) {
                    top = releasedChild.getTop() > 0 ? getHeight() : -getHeight();
                } else {
                    left = releasedChild.getLeft() > 0 ? getWidth() : -getWidth();
                }
            }
            dragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            scrollPercent = vertical() ? Math.abs(top) / (float) Math.max(1, getHeight())
                    : Math.abs(left) / (float) Math.max(1, getWidth());
            invalidate();
            if (scrollPercent >= 1f) {
                finishSwipe();
            }
        }
    }
}
