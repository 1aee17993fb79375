/*
 * Chains animations on one view. When the current animation ends, the callback judges the finished
 * animation, and if it returns true the view starts the stored Rotate3dAnimation. Start and repeat
 * events do nothing, and every type runs the same end handling.
 */
package app.animation2;

import android.view.View;
import android.view.animation.Animation;

import kotlin.jvm.functions.Function1;

public final class ChainedAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final Function1 callback;
    public final View view;
    public final Rotate3dAnimation nextAnimation;

    public ChainedAnimationListener(Function1 function1, View view, Rotate3dAnimation rotate3dAnimation, int i) {
        this.type = i;
        this.callback = function1;
        this.view = view;
        this.nextAnimation = rotate3dAnimation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                // The callback must be non-null and must return a non-null Boolean: otherwise the
                // call, the cast or the unboxing throws. When it returns false the chain stops
                // here and the next rotation never starts.
                if (((Boolean) this.callback.invoke(animation)).booleanValue()) {
                    this.view.startAnimation(this.nextAnimation);
                }
                break;
            default:
                if (((Boolean) this.callback.invoke(animation)).booleanValue()) {
                    this.view.startAnimation(this.nextAnimation);
                }
                break;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
        }
    }
}
