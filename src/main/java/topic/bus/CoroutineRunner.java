package topic.bus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import tc.C_2;
import tc.z_2;

/**
 * Emitted values are wrapped in BlockCoroutine when kind is 0 and in ValueCoroutine for every
 * other kind value.
 */
public final class CoroutineRunner implements FlowCollector {
    public final int kind;
    public final Function1 $block;
    public final z_2 scope;

    public CoroutineRunner(z_2 coroutineScope, Function1 function1, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.$block = function1;
    }

    // Both kinds run the block with each emitted value on the given dispatcher.
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                BlockCoroutine blockCoroutine = new BlockCoroutine(null, this.$block, obj);
                z_2 coroutineScope = this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object run = C_2.E(continuation, coroutineScope, blockCoroutine);
                // A COROUTINE_SUSPENDED result is passed up so emit suspends as well. Any other
                // result means the block already ran, and emit reports Unit.
                return run != coroutineSingletons ? Unit.INSTANCE : run;
            default:
                ValueCoroutine valueCoroutine = new ValueCoroutine(null, this.$block, obj);
                z_2 coroutineScope2 = this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object run2 = C_2.E(continuation, coroutineScope2, valueCoroutine);
                return run2 != coroutineSingletons2 ? Unit.INSTANCE : run2;
        }
    }
}
