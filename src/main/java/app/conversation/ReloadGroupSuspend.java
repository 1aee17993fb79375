/*
 * Suspend lambda that reloads TribeDetailFragment's members by calling loadMemberPage with 0L. It
 * never suspends, so a launch runs the whole body in one step.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ReloadGroupSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TribeDetailFragment owner;

    /**
     * (Kotlin coroutine — synthetic suspend lambda)
     */
    public ReloadGroupSuspend(TribeDetailFragment tribedetailfragment, Continuation continuation) {
        super(2, continuation);
        owner = tribedetailfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadGroupSuspend(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // invoke creates a new instance for the same fragment through create, runs the body at
        // once, and returns Unit unless an exception escapes.
        ReloadGroupSuspend reloadgroupsuspend = (ReloadGroupSuspend)create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        reloadgroupsuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception when resumed with a failure, so the reload is skipped.
        ResultKt.throwOnFailure(obj);
        owner.loadMemberPage(0L);
        return Unit.INSTANCE;
    }


}
