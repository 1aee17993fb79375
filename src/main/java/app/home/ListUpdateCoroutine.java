/*
 * A coroutine body that hands a captured list to EventListFragment.filterEvents when it runs.
 * create copies the fragment and list into a fresh instance bound to the given continuation, and
 * invoke builds one and runs it at once.
 */
package app.home;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventListFragment presenter;
    public final ArrayList items;

    public ListUpdateCoroutine(EventListFragment eventListFragment, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.presenter = eventListFragment;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListUpdateCoroutine(this.presenter, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so filterEvents is not reached in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.presenter.filterEvents(this.items);
        return Unit.INSTANCE;
    }
}
