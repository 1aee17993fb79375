/*
 * Flow collector that switches to a stored coroutine context for each emitted value and runs a
 * one-argument block with it there. emit does not return until the block finishes, so values are
 * handled one at a time. The kind field picks BlockCoroutine (0) or ValueCoroutine (any other
 * value), which behave the same in the code here.
 */
package topic.bus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class CoroutineRunner implements FlowCollector {
    public final int kind;
    public final Function1 $block;
    public final CoroutineContext scope;

    public CoroutineRunner(CoroutineContext coroutineScope, Function1 function1, int i) {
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
                CoroutineContext coroutineScope = this.scope;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // withContext returns COROUTINE_SUSPENDED when it has to suspend, and that marker
                // must be passed up unchanged; any other result means the block already finished,
                // so Unit is returned.
                Object run = BuildersKt.withContext(coroutineScope, blockCoroutine, continuation);
                return run != coroutineSingletons ? Unit.INSTANCE : run;
            default:
                ValueCoroutine valueCoroutine = new ValueCoroutine(null, this.$block, obj);
                CoroutineContext coroutineScope2 = this.scope;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object run2 = BuildersKt.withContext(coroutineScope2, valueCoroutine, continuation);
                return run2 != coroutineSingletons2 ? Unit.INSTANCE : run2;
        }
    }
}
