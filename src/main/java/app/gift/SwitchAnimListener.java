package app.gift;

import android.animation.Animator;

import com.yzion.widgetlib.SwitchButton;

import kotlin.jvm.functions.Function0;

/**
 * Animator listener with three roles by kind: 0 runs target on start, 1 runs target on end, any
 * other value advances a SwitchButton's state.
 */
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
                function0 = (Function0) this.target;
                break;
            default:
                return;
        }
        // The target may be null, and then start does nothing.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the end of the animation.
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
                // State 1 moves to 2 and resets the view state; 3 moves to 0; 4 moves to 0 and
                // notifies; 5 flips the checked value, moves to 0 and notifies. Other states are
                // left alone.
                int state = switchButton.H;
                if (state != 1) {
                    if (state != 3) {
                        if (state != 4) {
                            if (state != 5) {
                                return;
                            }
                            // Only state 5 flips K, before the redraw and callback.
                            switchButton.K = !switchButton.K;
                            switchButton.H = 0;
                        } else {
                            switchButton.H = 0;
                        }
                        switchButton.postInvalidate();
                        switchButton.a();
                        return;
                    }
                    switchButton.H = 0;
                } else {
                    switchButton.H = 2;
                    // The offset is reset to 0 and d is set from the button's e field for the next
                    // phase.
                    D9.e_2 viewState = switchButton.E;
                    viewState.b = 0;
                    viewState.d = switchButton.e;
                }
                switchButton.postInvalidate();
                return;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Cancel and repeat do nothing for any kind.
        int kind = this.kind;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        int kind = this.kind;
    }
}
