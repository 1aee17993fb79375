/*
 * Suspend lambda that sends GroupMemberSelectFragment back and then runs the fragment's optional
 * listener. The body has no suspension point, so it finishes in a single invokeSuspend pass.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class BackPressSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupMemberSelectFragment owner;

    /**
     * (Kotlin coroutine — synthetic suspend lambda)
     */
    public BackPressSuspendLambda(GroupMemberSelectFragment groupmemberselectfragment, Continuation continuation) {
        super(2, continuation);
        owner = groupmemberselectfragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackPressSuspendLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Each invoke builds a fresh instance through create, bound to the same fragment, then
        // runs the body at once and returns Unit.
        BackPressSuspendLambda backpresssuspendlambda = (BackPressSuspendLambda)create((CoroutineScope) obj, (Continuation) obj1);
        Unit unit = Unit.INSTANCE;
        backpresssuspendlambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        GroupMemberSelectFragment groupmemberselectfragment = owner;
        // The listener runs only after onBackPressed returns, and it is skipped when it is null.
        groupmemberselectfragment.onBackPressed();
        Function0 function0 = groupmemberselectfragment.listener;
        if (function0 != null)
        {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }


}
