/*
 * Forwards touches that land outside a dialog's content area to the dialog as outside events, and
 * lets touches inside pass through unconsumed. The content rectangle is rebuilt on every touch
 * from the stored offset plus the content view's current position and size.
 */
package app.view2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the left and top of the bounds are kept, as an offset added to the content view's
     * position.
     */
    public OutsideTouchListener(Dialog dialog, Rect initialBounds) {
        this.dialog = dialog;
        left = initialBounds.left;
        top = initialBounds.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View contentView = view.findViewById(android.R.id.content);
        // With left 100, content left 20 and width 300, an x from 120 up to 420 counts as inside.
        int actualLeft = left + contentView.getLeft();
        int actualRight = actualLeft + contentView.getWidth();
        int actualTop = top + contentView.getTop();
        int actualBottom = actualTop + contentView.getHeight();
        RectF contentRect = new RectF(actualLeft, actualTop, actualRight, actualBottom);
        if (contentRect.contains(motionEvent.getX(), motionEvent.getY())) {
            // Event occurred within the content area.
            return false;
        }

        MotionEvent translatedEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Convert outside ACTION_UP events to ACTION_OUTSIDE.
            translatedEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28, pass a down event placed beyond the touch slop instead.
            translatedEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8, the event lands at (-9, -9).
            translatedEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        // The dialog's answer becomes whether this touch counts as consumed.
        return this.dialog.onTouchEvent(translatedEvent);
    }
}
