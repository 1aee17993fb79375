/*
 * Maps an integer offset to the alpha of the fragment's overlay view. invoke receives seven
 * arguments and reads only the fourth, as an Integer offset, and the seventh, as a Continuation.
 * It builds a fresh instance carrying that offset and runs its body at once, and invokeSuspend
 * then computes the alpha and applies it to the overlay.
 */
package app.family.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function7;
import kotlin.ResultKt;
import util.ResourceUtils;

public final class FadeAnimationCoroutine extends SuspendLambda implements Function7<Object, Object, Object, Object, Object, Object, Object, Object> {
    public int elapsed;
    public final BaseUserInfoFragment dialog;

    public FadeAnimationCoroutine(BaseUserInfoFragment baseUserInfoFragment, Continuation continuation) {
        // The arity 7 given to SuspendLambda matches the seven invoke parameters, the last of
        // which is the continuation.
        super(7, continuation);
        this.dialog = baseUserInfoFragment;
    }

    // CoroutineScope, view, p1, elapsed, p3, p4, Continuation
    @Override
    public final Object invoke(Object scope, Object view, Object p1, Object elapsed, Object p3, Object p4, Object continuation) {
        int value = ((Integer) elapsed).intValue();
        Continuation continuation2 = (Continuation) continuation;
        // A new instance is made for each call, so each offset is held in its own object and this
        // instance's elapsed field is never written.
        FadeAnimationCoroutine fadeAnimationCoroutine = new FadeAnimationCoroutine(dialog, continuation2);
        fadeAnimationCoroutine.elapsed = value;
        Unit unit = Unit.INSTANCE;
        fadeAnimationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int offset = this.elapsed;
        int fadeDuration = ResourceUtils.dp2px(100);

        // The overlay fades out linearly over the first 100dp and is disabled once invisible.
        float alpha;
        if (offset >= fadeDuration) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f;
            if (offset > 0) {
                // Example: with fadeDuration at 300 px, an offset of 75 gives 1 - 75/300 = 0.75;
                // an offset of 0 or below stays at 1, and 300 or more takes the branch above and
                // gives 0.
                alpha = 1.0f - (float) offset / fadeDuration;
            }
        }
        BaseUserInfoFragment dialog = this.dialog;
        dialog.getBinding3().overlayView.setAlpha(alpha);
        // The overlay stops accepting input only at alpha exactly 0, so a partly faded overlay
        // stays enabled.
        dialog.getBinding3().overlayView.setEnabled(alpha > 0.0f);
        return Unit.INSTANCE;
    }
}
