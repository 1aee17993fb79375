package animators;

import android.animation.AnimatorListenerAdapter;

/**
 * The animator listener that an animation's owner adds to hand its start/end on (kind 12: dragview.DragTouchListener's
 * snap-to-edge animation, whose owner has no start/end callback set, so nothing is handed on).
 */
public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public DispatchingAnimatorListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
