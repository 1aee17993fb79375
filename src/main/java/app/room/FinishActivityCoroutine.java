/*
 * Finishes the activity that hosts a RoomFragment, as a coroutine body that runs to the end
 * without suspending.
 */
package app.room;

import kotlin.ResultKt;
import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class FinishActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public FinishActivityCoroutine(RoomFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each invocation gets its own instance, with the scope argument kept on it.
        FinishActivityCoroutine coroutine = new FinishActivityCoroutine(this.fragment, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // invoke builds that instance and runs its body at once, returning Unit rather than a
        // suspension marker.
        FinishActivityCoroutine coroutine = (FinishActivityCoroutine)create((CoroutineScope)v1, (Continuation)v2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope)this.scope;
        Fragment host = this.fragment;

        // requireActivity throws IllegalStateException when the fragment has no activity; the
        // catch takes that and any other throwable, so the coroutine still ends with Unit.
        try {
            host.requireActivity().finish();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }

        return Unit.INSTANCE;
    }

    public Object scope;
    public final RoomFragment fragment;
}
