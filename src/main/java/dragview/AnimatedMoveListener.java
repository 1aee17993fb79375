/*
 * Animates a horizontal move. On each frame of a float ValueAnimator it reads the animated value
 * as x and passes it to the drag listener's moveTo, together with the y captured at construction,
 * so only x changes.
 */
package dragview;

import android.animation.ValueAnimator;

public final class AnimatedMoveListener implements ValueAnimator.AnimatorUpdateListener {
    public final DragTouchListener dragListener;
    public final float y;

    public AnimatedMoveListener(DragTouchListener dragTouchListener, float y) {
        this.dragListener = dragTouchListener;
        this.y = y;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedX = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        DragTouchListener dragTouchListener = this.dragListener;
        dragTouchListener.moveTo(animatedX, this.y);
    }
}
