/*
 * Coroutine body that replaces the RoomDetailFragment's user list: it hides the loading state,
 * then passes the captured list to the fragment's UserListAdapter. create copies the owner and
 * list into a fresh instance bound to a new continuation, and invoke runs that copy at once.
 */
package app.chatroom.ui2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ListUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RoomDetailFragment owner;

    public final List list;

    public ListUpdateLambda(RoomDetailFragment owner, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList list = (ArrayList) this.list;
        return new ListUpdateLambda(owner, list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ListUpdateLambda lambda = (ListUpdateLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so returning Unit here matches what invokeSuspend produces.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object results) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here before any UI change, so loading is not hidden on failure.
        ResultKt.throwOnFailure(results);
        RoomDetailFragment owner = this.owner;
        owner.hideLoading();
        UserListAdapter userListAdapter = (UserListAdapter) owner.adapter.getValue();
        userListAdapter.setList(list);
        return Unit.INSTANCE;
    }
}
