/*
 * Coroutine body run when the user starts dragging one of the music player's bars. Kind 0 sets
 * userSeekingDuration and any other kind sets userSeekingVolume on the MusicPlayerFragment.
 * SeekBarSeekLambda clears the same flag when the drag ends, so between the two the flag marks a
 * drag in progress.
 */
package app.chatroom.ui2;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class SeekBarTrackingLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final int kind;

    public final MusicPlayerFragment dialog;

    public SeekBarTrackingLambda(MusicPlayerFragment dialog, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;

        CoroutineScope interceptor = (CoroutineScope) obj;
        SeekBar interceptor2 = (SeekBar) obj2;
        Continuation continuation = (Continuation) obj3;

        // A fresh instance with the same kind and the given continuation runs its body at once.
        // The bar itself is not needed to set a flag.
        switch (kind) {
            case 0:
                SeekBarTrackingLambda durationLambda = new SeekBarTrackingLambda(dialog, continuation, 0);
                Unit unit = Unit.INSTANCE;
                durationLambda.invokeSuspend(unit);
                return unit;
            default:
                SeekBarTrackingLambda volumeLambda = new SeekBarTrackingLambda(dialog, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                volumeLambda.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        Unit unit = Unit.INSTANCE;
        MusicPlayerFragment dialog = this.dialog;

        switch (kind) {

            case 0:

                Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                // A failure result throws before the flag is set, leaving the fragment's state as
                // it was.
                ResultKt.throwOnFailure(result);
                dialog.userSeekingDuration = true;
                return unit;

            default:
                Object coroutine_suspended_2 = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);
                // Any kind other than 0 is treated as the volume bar.
                dialog.userSeekingVolume = true;
                return unit;
        }
    }
}
