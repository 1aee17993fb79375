package topic.bus;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * Body of a forever registration: collects the bus's events in the shared bus scope until it is
 * cancelled (unregisterForever or a new registration under the same key), running the block with
 * each value on the dispatcher.
 */
public final class ForeverLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventBus $bus;
    public final CoroutineDispatcher $dispatcher;
    public final Function1 $block;
    public int label;

    public ForeverLaunch(EventBus eventBus, CoroutineDispatcher dispatcher, Function1 block, Continuation continuation) {
        super(2, continuation);
        this.$bus = eventBus;
        this.$dispatcher = dispatcher;
        this.$block = block;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForeverLaunch(this.$bus, this.$dispatcher, this.$block, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForeverLaunch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (((Flow) this.$bus.eventFlow).collect(new CoroutineRunner(this.$dispatcher, this.$block, 1), this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Collecting a shared flow only ends by cancellation.
        throw new KotlinNothingValueException();
    }
}
