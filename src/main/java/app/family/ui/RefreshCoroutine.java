/*
 * Coroutine body that refreshes the member sheet's role views once and finishes without
 * suspending.
 */
package app.family.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupMemberFragment fragment;

    public RefreshCoroutine(GroupMemberFragment groupMemberFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = groupMemberFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and each start gets a fresh instance bound to the same
        // fragment.
        return new RefreshCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly within this call and returns Unit whatever invokeSuspend
        // returned.
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so updateRoleViews runs only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        this.fragment.updateRoleViews();
        return Unit.INSTANCE;
    }
}
