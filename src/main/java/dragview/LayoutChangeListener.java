/*
 * Waits for the view's first layout, then posts a SettleRunnable 100 ms later with the stored
 * fractional position and size.
 */
package dragview;

import android.view.View;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final float xFraction;
    public final float yFraction;
    public final int size;
    public final DragTouchListener dragListener;

    public LayoutChangeListener(DragTouchListener dragTouchListener, float xFraction, int size, float yFraction) {
        this.dragListener = dragTouchListener;
        this.xFraction = xFraction;
        this.size = size;
        this.yFraction = yFraction;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the listener fire only once, even though layout changes
        // often.
        view.removeOnLayoutChangeListener(this);
        view.postDelayed(new SettleRunnable(this, this.xFraction, this.size, this.yFraction, view), 100L);
    }
}
