package app.level;

import continuations.Continuation2;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Function2;
import results.ResultKt;
import scopes.CoroutineScope;
import suspension.CoroutineSingletons;

/**
 * A coroutine body that refreshes the gift wall of the captured MineFragment once. It never
 * suspends.
 */
public final class SupportInfoSuspendLambda extends SuspendLambda implements Function2 {

    public final MineFragment mineFragment;

    public SupportInfoSuspendLambda(MineFragment mineFragment, Continuation2 continuation2) {
        this.mineFragment = mineFragment;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SupportInfoSuspendLambda(this.mineFragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so no coroutine state is shared
        // between runs.
        return ((SupportInfoSuspendLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any UI work is done.
        ResultKt.throwOnFailure(obj);
        this.mineFragment.refreshGiftWall();
        return Unit.INSTANCE;
    }
}
