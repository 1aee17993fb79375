/*
 * Lets a floating window be dragged by touch and snaps it to the nearer horizontal edge on
 * release. onTouch records where the finger landed inside the view on down. It moves the window
 * through moveTo and applyPosition on each move, and flags a drag once the finger has moved at
 * least 1 dp. Up or cancel after a drag calls snapToEdge, which animates x through
 * AnimatedMoveListener. Coordinates are relative to the visible frame cached by
 * updateVisibleFrame, whose origin and size stay zero until it runs with a parent set.
 */
package dragview;

import animators.DispatchingAnimatorListener;

import app.popup.CancelListener;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class DragTouchListener implements View.OnTouchListener {
    /**
     * Set only after movement passes the 1 dp threshold; it decides whether the closing up or
     * cancel event is consumed.
     */
    public boolean dragging;
    public int frameLeft;
    public int frameTop;
    public int height;
    public int screenX;
    public int screenY;
    /**
     * Finger position inside the view at down, in view coordinates, subtracted on every move so
     * the grabbed point stays under the finger.
     */
    public float touchOffsetX;
    public float touchOffsetY;
    private float downRawX;
    private float downRawY;
    public final Rect visibleFrame = new Rect();
    public CancelListener window;
    public ViewGroup parent;
    public int width;

    // Animates the view horizontally to the nearer side of the visible frame.
    public final void snapToEdge(float rawX, float rawY) {
        float relativeX = rawX - this.frameLeft;
        float targetX = 0.0f;
        // Current window x inside the frame, clamped at 0, used as the animation's start value.
        float max = Math.max(relativeX - this.touchOffsetX, 0.0f);
        float frameWidth = this.width;
        // A release exactly at the midpoint counts as the right half.
        if (!(relativeX < frameWidth / 2.0f)) {
            // Right edge means the window's right side touches the frame's right side; a window
            // wider than the frame clamps to 0.
            targetX = Math.max(frameWidth - this.window.contentView.getWidth(), 0.0f);
        }
        float targetY = (rawY - this.frameTop) - this.touchOffsetY;
        float epsilon = 1.0E-5f;
        // Already at the target edge, so no animator is created.
        if (Math.abs(max - targetX) < epsilon) {
            return;
        }
        // Duration is half the distance in milliseconds, clamped to 200..800. With frame width
        // 1080, content width 200, release at rawX 700 and offset 50: start 650, target 880,
        // distance 230, 115 ms rises to 200 ms.
        long min = Math.min(Math.max((long) (Math.abs(targetX - max) / 2.0f), 200L), 800L);
        AnimatedMoveListener animatedMoveListener = new AnimatedMoveListener(this, targetY);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(max, targetX);
        valueAnimatorOfFloat.setDuration(min);
        valueAnimatorOfFloat.addUpdateListener(animatedMoveListener);
        valueAnimatorOfFloat.addListener(new DispatchingAnimatorListener(this, 12));
        valueAnimatorOfFloat.start();
    }

    public final void updateScreenLocation() {
        ViewGroup viewGroup = this.parent;
        if (viewGroup == null) {
            return;
        }
        int[] location = new int[2];
        viewGroup.getLocationOnScreen(location);
        this.screenX = location[0];
        this.screenY = location[1];
    }

    public final void updateVisibleFrame() {
        ViewGroup viewGroup = this.parent;
        if (viewGroup == null) {
            return;
        }
        Rect rect = this.visibleFrame;
        // Fills the cached rect in place; width and height are derived from its edges, so they are
        // 0 when the frame is empty.
        viewGroup.getWindowVisibleDisplayFrame(rect);
        int right = rect.right;
        int left = rect.left;
        this.width = right - left;
        this.height = rect.bottom - rect.top;
        this.frameLeft = left;
        this.frameTop = rect.top;
    }

    public final void moveTo(float x, float y) {
        // The casts drop the fraction, rounding toward zero.
        applyPosition((int) x, (int) y);
    }

    public final void applyPosition(int x, int y) {
        CancelListener cancelListener = this.window;
        WindowManager.LayoutParams layoutParams = cancelListener.layoutParams;
        if (layoutParams == null) {
            return;
        }
        // 8388659 is Gravity.TOP | Gravity.START
        if (layoutParams.gravity != 8388659 || layoutParams.x != x || layoutParams.y != y) {
            layoutParams.x = x;
            layoutParams.y = y;
            layoutParams.gravity = 8388659;
            cancelListener.updateLayout();
            // Refreshed after the window moves so screenX and screenY track its new place.
            updateScreenLocation();
        }
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // MotionEvent action codes: 0 down, 1 up, 2 move, 3 cancel.
        if (action != 0) {
            if (action == 1 || action == 3) {
                if (this.dragging) {
                    snapToEdge(motionEvent.getRawX(), motionEvent.getRawY());
                }
                boolean wasDragging = this.dragging;
                this.dragging = false;
                // Returning true only when a drag happened consumes that gesture's end; a plain
                // tap returns false and reaches the view's own handling.
                return wasDragging;
            }
            if (action != 2) {
                return false;
            }
            float rawX = motionEvent.getRawX() - this.frameLeft;
            float rawY = motionEvent.getRawY() - this.frameTop;
            // The window follows the finger from the first move, even below the drag threshold,
            // and clamping at 0 keeps it from going past the frame's left or top.
            moveTo(Math.max(rawX - this.touchOffsetX, 0.0f), Math.max(rawY - this.touchOffsetY, 0.0f));
            if (this.dragging) {
                return false;
            }
            float downX = this.downRawX;
            float x = motionEvent.getRawX();
            float downY = this.downRawY;
            float y = motionEvent.getRawY();
            // One density-independent pixel in real pixels, for example 3 px at density 3.0.
            float threshold = TypedValue.applyDimension(1, 1.0f, Resources.getSystem().getDisplayMetrics());
            // Either axis reaching the threshold is enough to start a drag.
            if (!(Math.abs(downX - x) >= threshold) && !(Math.abs(downY - y) >= threshold)) {
                return false;
            }
            this.dragging = true;
            return false;
        }
        this.touchOffsetX = motionEvent.getX();
        this.touchOffsetY = motionEvent.getY();
        this.downRawX = motionEvent.getRawX();
        this.downRawY = motionEvent.getRawY();
        this.dragging = false;
        return false;
    }
}
