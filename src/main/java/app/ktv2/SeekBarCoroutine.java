/*
 * Three-argument suspend lambda used by the effect fragment's seek bar code, with one kind for
 * each of three cases. Calling invoke builds a fresh instance tied to the given continuation and
 * runs its body at once. The body rethrows a failed result, touches the owner, and returns Unit.
 * Every kind currently runs the same body. The scope and seek bar arguments are ignored.
 */
package app.ktv2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
public final class SeekBarCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final EffectFragment owner;

    public SeekBarCoroutine(EffectFragment effectFragment, Continuation continuation, int kind) {
        // Arity 3 matches the Function3 shape: scope, seek bar, then continuation.
        super(3, continuation);
        this.kind = kind;
        this.owner = effectFragment;
    }

    @Override
    public final Object invoke(Object scope, Object seekBar, Object continuationArg) {
        int kind = this.kind;
        Continuation continuation = (Continuation) continuationArg;
        switch (kind) {
            case 0:
                // A new instance is created for each call, so this one's continuation is never
                // reused. The body's return value is discarded, and Unit is returned directly.
                SeekBarCoroutine seekBarCoroutine = new SeekBarCoroutine(this.owner, continuation, 0);
                Unit unit = Unit.INSTANCE;
                seekBarCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SeekBarCoroutine seekBarCoroutine2 = new SeekBarCoroutine(this.owner, continuation, 1);
                Unit unit2 = Unit.INSTANCE;
                seekBarCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                SeekBarCoroutine seekBarCoroutine3 = new SeekBarCoroutine(this.owner, continuation, 2);
                Unit unit3 = Unit.INSTANCE;
                seekBarCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        EffectFragment effectFragment = this.owner;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the stored exception if the result passed in is a failure.
                ResultKt.throwOnFailure(result);
                // Fails with a NullPointerException if the owner is null; the returned class is
                // not used.
                effectFragment.getClass();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                effectFragment.getClass();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                effectFragment.getClass();
                return unit;
        }
    }
}
