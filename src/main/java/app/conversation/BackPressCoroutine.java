/*
 * Runs a one-shot coroutine body that calls onBackPressed on the host GroupMemberSelectFragment
 * and then fires the fragment's listener if one is set. create copies only the host into a fresh
 * instance. invoke builds that copy and runs its invokeSuspend once, so the body never suspends
 * and always ends with Unit.
 */
package app.conversation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackPressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupMemberSelectFragment host;

    public BackPressCoroutine(GroupMemberSelectFragment host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackPressCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackPressCoroutine coroutine = (BackPressCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed Result, so neither the back press
        // nor the listener runs in that case.
        ResultKt.throwOnFailure(obj);
        GroupMemberSelectFragment groupMemberSelectFragment = this.host;
        groupMemberSelectFragment.onBackPressed();
        // The listener is read only after onBackPressed returns, and a null listener is skipped
        // with no error.
        Function0 listener = groupMemberSelectFragment.listener;
        if (listener != null) {
            listener.invoke();
        }
        return Unit.INSTANCE;
    }
}
