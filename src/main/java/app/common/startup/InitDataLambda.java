/*
 * Runs a one-step coroutine state machine. The first call sets label to 1, then hands this object
 * as the continuation to DelayedMainRefresh.run. If that suspends, COROUTINE_SUSPENDED goes back
 * to the caller. Resuming later re-enters at case 1, which only checks the result.
 */
package app.common.startup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * ViewStateCallback's "anything else" (billing setup failed): launched in the main page's lifecycle scope, it waits one
 * second and asks the page to refresh its data again (DelayedMainRefresh, then MainFragment.refreshData).
 */
public final class InitDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainFragment fragment;
    /**
     * A label of 0 means not started and 1 means waiting on the refresh. Any other value throws.
     */
    public int label;

    public InitDataLambda(MainFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitDataLambda(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws.
        return ((InitDataLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that resuming lands in case 1 instead of
                // starting the delay again.
                label = 1;
                if (new DelayedMainRefresh(fragment).run(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed resume, such as the scope being cancelled during the wait, is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
