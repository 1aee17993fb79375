/*
 * Coroutine body that rebinds the ranks of a RanksFragment by calling bindRanks. invoke builds a
 * new copy through create and runs its invokeSuspend with Unit. invoke always returns Unit and
 * ignores the body's result. invokeSuspend rethrows a failed resume value before binding.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RanksFragment fragment;

    public RefreshContinuation(RanksFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new RefreshContinuation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        RefreshContinuation continuation = (RefreshContinuation) create(o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        fragment.bindRanks();
        return Unit.INSTANCE;
    }
}
