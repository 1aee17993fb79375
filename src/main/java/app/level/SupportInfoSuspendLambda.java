/*
 * A coroutine body that refreshes a MineFragment's gift wall. invoke makes a fresh instance bound
 * to the given continuation and runs it with Unit. The body never suspends: it rethrows a failure
 * passed in as the result, and otherwise calls refreshGiftWall once and completes with Unit.
 */
package app.level;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SupportInfoSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MineFragment mineFragment;

    public SupportInfoSuspendLambda(MineFragment mineFragment, Continuation continuation2) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation2);
        this.mineFragment = mineFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SupportInfoSuspendLambda(this.mineFragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SupportInfoSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.mineFragment.refreshGiftWall();
        return Unit.INSTANCE;
    }
}
