/*
 * Animator listener whose behaviour depends on kind. Kind 0 runs a Function0 when an animation
 * starts, and kind 1 runs a Function0 when one ends. Any other kind treats the target as a
 * SwitchButton and advances its animateState when an animation ends. Cancel and repeat events do
 * nothing for any kind.
 */
package app.gift;

import android.animation.Animator;

import com.yzion.widgetlib.SwitchButton;

import kotlin.jvm.functions.Function0;

public final class SwitchAnimListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public SwitchAnimListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void cancelForStartCallback(Animator animator) {
    }

    private final void cancelForEndCallback(Animator animator) {
    }

    private final void cancelForSwitch(Animator animator) {
    }

    private final void repeatForStartCallback(Animator animator) {
    }

    private final void repeatForEndCallback(Animator animator) {
    }

    private final void repeatForSwitch(Animator animator) {
    }

    private final void startForEndCallback(Animator animator) {
    }

    private final void startForSwitch(Animator animator) {
    }

    private final void endForStartCallback(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Function0 function0;
        switch (this.kind) {
            case 0:
                // A null Function0 target is allowed; the null check below skips it.
                function0 = (Function0) this.target;
                break;
            default:
                return;
        }
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the end event.
                break;
            case 1:
                Function0 function0 = (Function0) this.target;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                SwitchButton switchButton = (SwitchButton) this.target;
                int state = switchButton.animateState;
                // Trace: state 1 becomes 2 with only a redraw, and state 3 becomes 0 with only a
                // redraw. States 4 and 5 become 0, redraw and notify. State 0, state 2 and any
                // other value return with the button unchanged.
                if (state != 1) {
                    if (state != 3) {
                        if (state != 4) {
                            if (state != 5) {
                                return;
                            }
                            // Only state 5 flips checked, before the redraw and callback.
                            switchButton.checked = !switchButton.checked;
                            switchButton.animateState = 0;
                        } else {
                            switchButton.animateState = 0;
                        }
                        switchButton.postInvalidate();
                        // The event is broadcast after the redraw is requested, and only the ends
                        // of states 4 and 5 notify.
                        switchButton.broadcastEvent();
                        return;
                    }
                    switchButton.animateState = 0;
                } else {
                    switchButton.animateState = 2;
                    // The line is reset to 0 and the thumb radius set from the view radius for the next
                    // phase.
                    SwitchButton.ViewState viewState = switchButton.viewState;
                    viewState.lineX = 0;
                    viewState.radius = switchButton.viewRadius;
                }
                switchButton.postInvalidate();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }
}
