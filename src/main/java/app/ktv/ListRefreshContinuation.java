/*
 * Coroutine body that publishes the music search fragment's selectedItems. It loads them into the
 * list adapter, refreshes the empty-state view, then hands the same list to the onSelected
 * callback when one is set. It never suspends, so invoke and run both finish the work before
 * returning.
 */
package app.ktv;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
public final class ListRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicSearchFragment viewModel;

    public ListRefreshContinuation(MusicSearchFragment musicSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicSearchFragment;
    }

    public ListRefreshContinuation(MusicSearchFragment musicSearchFragment) {
        this(musicSearchFragment, null);
    }

    /** The body, run at once by a caller already on the main thread (RefreshListTask). */
    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a fresh instance bound to the given continuation and sharing
        // the same fragment.
        return new ListRefreshContinuation(this.viewModel, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ListRefreshContinuation listRefreshContinuation = (ListRefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        listRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; run passes Unit, which always passes.
        ResultKt.throwOnFailure(obj);
        this.viewModel.getAdapter().setList(this.viewModel.selectedItems);
        // Runs after setList so the empty-state update sees the new list.
        this.viewModel.updateEmptyState();
        Function1 function1 = this.viewModel.onSelected;
        if (function1 != null) {
            function1.invoke(this.viewModel.selectedItems);
        }
        return Unit.INSTANCE;
    }
}
