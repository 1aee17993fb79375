// Stand-in for Tencent TUIKit (TIMCommon; not served by any registry), written from the app's calls.
// A row whose top (last) child slides aside to show the child under it: open() / close(); the drag edge is the side the
// hidden child sits on.
package com.tencent.qcloud.tuikit.timcommon.component.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    private DragEdge dragEdge = DragEdge.Right;
    private boolean swipeEnabled = true;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        if (!enabled) close();
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottom() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /**
     * The top child jumps open at once through its translation, and no finger drag is handled at
     * all, unlike TUIKit's SwipeLayout, where a drag opens the row and open() slides it with an
     * animation by default.
     */
    public void open() {
        View s = surface();
        View b = bottom();
        if (!swipeEnabled || s == null || b == null) return;
        switch (dragEdge) {
            case Left:
                s.setTranslationX(b.getWidth());
                break;
            case Right:
                s.setTranslationX(-b.getWidth());
                break;
            case Top:
                s.setTranslationY(b.getHeight());
                break;
            default:
                s.setTranslationY(-b.getHeight());
        }
    }

    public void close() {
        View s = surface();
        if (s == null) return;
        s.setTranslationX(0);
        s.setTranslationY(0);
    }

    public boolean isOpened() {
        View s = surface();
        return s != null && (s.getTranslationX() != 0 || s.getTranslationY() != 0);
    }
}
