package app.room;

import androidx.fragment.app.Fragment;

import Pa.Continuation;
import Qa.CoroutineSingletons;
import Ra.SuspendLambda;
import Ya.Function2;
import La.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Finishes the host activity from a coroutine. Errors from requireActivity, such as a detached
 * fragment, are caught and passed to fb.e_2.h instead of crashing.
 */
public final class FinishActivityCoroutine extends SuspendLambda implements Function2 {
    public FinishActivityCoroutine(RoomFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        FinishActivityCoroutine coroutine = new FinishActivityCoroutine(this.fragment, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        // invoke builds a fresh instance and runs its body at once, so the body itself never
        // suspends.
        FinishActivityCoroutine coroutine = (FinishActivityCoroutine)create((CoroutineScope)v1, (Continuation)v2);
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        var suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        fb.e_2.F(result);
        CoroutineScope scope = (CoroutineScope)this.scope;
        Fragment host = this.fragment;

        try {
            host.requireActivity().finish();
        } catch (Throwable e) {
            fb.e_2.h(e);
        }

        return Unit.a;
    }

    public Object scope;
    public final RoomFragment fragment;
}
