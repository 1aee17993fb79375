/*
 * Runs an optional no-argument callback as the body of a coroutine and completes with Unit. The
 * callback runs in whatever context the coroutine is launched in, and the body never suspends.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RunCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public RunCallbackCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // New instance per launch, sharing the same callback object.
        return new RunCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws first if the coroutine was resumed with a failure, so the callback does not run
        // then.
        ResultKt.throwOnFailure(obj);
        Function0 function0 = this.callback;
        // A null callback is allowed and makes the run a no-op that still returns Unit.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
