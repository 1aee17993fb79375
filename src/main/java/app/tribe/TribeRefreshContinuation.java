/*
 * Coroutine body that calls refreshAll on a TribeDetailFragment2 once and completes. It has no
 * suspension point, so it finishes within a single invokeSuspend call.
 */
package app.tribe;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TribeRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TribeDetailFragment2 manager;

    public TribeRefreshContinuation(TribeDetailFragment2 manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TribeRefreshContinuation(manager, continuation);
    }

    /**
     * Each invocation builds a fresh instance through create and runs it immediately with Unit as
     * the initial result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        TribeRefreshContinuation next = (TribeRefreshContinuation) create((CoroutineScope) scope, (Continuation) continuation);
        return next.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any refresh runs.
        ResultKt.throwOnFailure(result);
        manager.refreshAll();
        return Unit.INSTANCE;
    }
}
