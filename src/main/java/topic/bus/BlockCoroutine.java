/*
 * Suspend lambda that, when run, calls a one-argument block with a captured value and finishes
 * with Unit without ever suspending; CoroutineRunner passes it to withContext.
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

public final class BlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $block;
    public final Object $value;

    public BlockCoroutine(Continuation continuation, Function1 function1, Object obj) {
        super(2, continuation);
        this.$block = function1;
        this.$value = obj;
    }

    /**
     * create binds a fresh copy of the captured block and value to the given continuation; invoke
     * does this and runs the copy at once.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BlockCoroutine(continuation, this.$block, this.$value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the block runs.
        ResultKt.throwOnFailure(obj);
        this.$block.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
