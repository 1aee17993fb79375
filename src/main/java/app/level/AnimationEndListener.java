/*
 * Animator listener that hands its view to an optional callback at chosen animation events, with
 * the integer kind fixed at construction deciding which events fire it. Kinds 0 and 2 fire on
 * cancel, while kind 1, kind 3 and any kind outside 0 to 3 fire on end. Repeat and start events
 * never fire it for any kind.
 */
package app.level;

import android.animation.Animator;
import android.view.View;
import kotlin.jvm.functions.Function1;

public final class AnimationEndListener implements Animator.AnimatorListener{
    /**
     * Selects the event mapping. Only 0 to 3 have explicit cases, so other values take the default
     * branch on end and match nothing on cancel.
     */
    public final int kind;

    /**
     * May be null, which makes every event a no-op. It receives the view, and its return value is
     * ignored.
     */
    public final Function1 callback;
    public final View view;
    public AnimationEndListener(Function1 function1, View view, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.view = view;
    }

    // 未使用的空回调
    private final void kindZeroEnd(Animator animator) {}

    private final void kindZeroRepeat(Animator animator) {}

    private final void kindZeroStart(Animator animator) {}

    private final void kindOneCancel(Animator animator) {}

    private final void kindOneRepeat(Animator animator) {}

    private final void kindOneStart(Animator animator) {}

    private final void kindTwoEnd(Animator animator) {}

    private final void kindTwoRepeat(Animator animator) {}

    private final void kindTwoStart(Animator animator) {}

    private final void kindThreeCancel(Animator animator) {}

    private final void kindThreeRepeat(Animator animator) {}

    private final void kindThreeStart(Animator animator) {}

    private final void kindFourCancel(Animator animator) {}

    private final void kindFourRepeat(Animator animator) {}

    private final void kindFourStart(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only kinds 0 and 2 react here. Kind 1 and every other value, including 3 and 4, leave
        // the callback untouched on cancel.
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.view);
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.view);
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Kinds 0 and 2 do nothing on end. When a cancelled animator reports cancel and then end,
        // kind 2 fires the callback once, from the cancel, and kind 1 fires it once, from the end.
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(this.view);
                }
                break;
            }
            // There is no break here, so after invoking, control falls into case 2's break. Kind 3
            // therefore fires exactly once, just as the default branch does.
            case 3: {
                Function1 function11 = this.callback;
                if (function11 != null) {
                    function11.invoke(this.view);
                }
            }
            case 2: {
                break;
            }
            // Reached by kind 4 and by any value not matched above, such as a negative one.
            default: {
                Function1 function1 = this.callback;
                if (function1 != null) {
                    function1.invoke(this.view);
                }
                break;
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // There are no cases, so repeat events never reach the callback.
        switch (kind) {
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
        }
    }
}
