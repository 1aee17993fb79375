/*
 * Suspend body with two steps: a delay, then an emit of the stored value into the flow held by the
 * bus's subscriptionCount field. The label field records which step a resume lands in. create and
 * invoke build a fresh copy for each launch, so the captured delay, bus and value belong to that
 * run only.
 */
package topic.bus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Body of a post: waits the delay (none for 0 ms), then emits the value to the bus's flow.
 */
public final class DelayedPost extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $delay;
    public final EventBus $bus;
    public final Object $value;
    public int label;

    public DelayedPost(long delay, EventBus eventBus, Object value, Continuation continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.$delay = delay;
        this.$bus = eventBus;
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedPost(this.$delay, this.$bus, this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a fresh copy from the first step, with Unit as the initial result; the scope
        // argument itself is never read.
        return ((DelayedPost) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Set before suspending, so a resume after the delay enters case 1 and goes on to
                // the emit.
                this.label = 1;
                if (DelayKt.delay(this.$delay, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Set before the emit, so a resume after a suspended emit ends in case 2 instead of
        // emitting again.
        this.label = 2;
        if (((MutableSharedFlow) this.$bus.subscriptionCount.getValue()).emit(this.$value, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
