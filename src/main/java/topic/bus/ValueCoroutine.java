/*
 * Suspend lambda that, when run, calls a one-argument block with a captured value and returns Unit
 * without suspending; CoroutineRunner passes it to withContext for kinds other than 0.
 */
package topic.bus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $block;
    public final Object $value;

    public ValueCoroutine(Continuation continuation, Function1 function1, Object obj) {
        super(2, continuation);
        this.$block = function1;
        this.$value = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueCoroutine(continuation, this.$block, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the block is called.
        ResultKt.throwOnFailure(obj);
        this.$block.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
