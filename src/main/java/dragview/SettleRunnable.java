/*
 * Puts the view at stored fractions of the visible frame once layout has settled. It refreshes the
 * frame size first, so the fractions apply to current dimensions, then centres a square of the
 * given size on that point.
 */
package dragview;

import android.view.View;

public final class SettleRunnable implements Runnable {
    public final View view;
    public final float xFraction;
    public final float yFraction;
    public final int size;
    public final LayoutChangeListener listener;

    public SettleRunnable(LayoutChangeListener layoutChangeListener, float xFraction, int size, float yFraction, View view) {
        this.listener = layoutChangeListener;
        this.xFraction = xFraction;
        this.size = size;
        this.yFraction = yFraction;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LayoutChangeListener layoutChangeListener = this.listener;
        DragTouchListener dragTouchListener = layoutChangeListener.dragListener;
        dragTouchListener.updateVisibleFrame();
        // Centre the view on the stored fractional position of the visible frame.
        float x = dragTouchListener.width * this.xFraction;
        int size = this.size;
        float halfSize = size / 2.0f;
        // Subtracting half the size centres the view; for example width 1080, xFraction 0.5 and
        // size 200 give x = 540 - 100 = 440. Results below zero are clamped to 0.
        dragTouchListener.moveTo(Math.max((int) (x - halfSize), 0), Math.max((int) ((dragTouchListener.height * this.yFraction) - halfSize), 0));
        androidx.activity.d_2 followUp = new androidx.activity.d_2(layoutChangeListener, 22);
        // Posted rather than run directly, so it runs on a later pass of the view's message queue,
        // after the move.
        this.view.post(followUp);
    }
}
