/*
 * Drives the bottom padding of a RelativeLayout from a ValueAnimator, setting the other three
 * sides to 0 on every frame.
 */
package app.room.game;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Both modes run the same code, so this value does not change behaviour.
     */
    public final int mode;
    public final RelativeLayout paddingView;

    public PaddingAnimatorListener(RelativeLayout paddingView, int mode) {
        this.paddingView = paddingView;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(it, "it");
                // The animated value is parsed from its string form, so the animator must produce
                // integers. A value of 24 gives padding 24, while a float such as 24.5 makes
                // parseInt throw NumberFormatException.
                int padding = Integer.parseInt(it.getAnimatedValue().toString());
                paddingView.setPadding(0, 0, 0, padding);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(it, "it");
                int padding = Integer.parseInt(it.getAnimatedValue().toString());
                paddingView.setPadding(0, 0, 0, padding);
                break;
            }
        }
    }
}
