/*
 * Adapts a Kotlin one-argument function into an Android animation listener, so a lambda can react
 * when an animation ends. Only the end event reaches the callback, and start and repeat events are
 * ignored. The stored type number does not change what happens.
 */
package app.animation2;

import android.view.animation.Animation;

import kotlin.jvm.functions.Function1;

public final class CallbackAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final Function1 callback;

    public CallbackAnimationListener(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                Function1 function1 = this.callback;
                // A null callback is allowed and means nothing runs when the animation ends.
                if (function1 != null) {
                    function1.invoke(animation);
                }
                break;
            default:
                Function1 function12 = this.callback;
                if (function12 != null) {
                    function12.invoke(animation);
                }
                break;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        int i = this.type;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        int i = this.type;
    }
}
