/*
 * A coroutine body that refreshes the create-group member list once loading has ended. It stops
 * the list's loading animation and clears the load-more flag so another page can be requested. It
 * then hands the fragment's current members to the adapter. The body never suspends, so it
 * finishes in a single run.
 */
package app.conversation;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.ui.binding.SearchPanelBinding;

public final class UpdateListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CreateGroupFragment fragment;

    public UpdateListCoroutine(CreateGroupFragment createGroupFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = createGroupFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateListCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the same fragment for each call, then runs its body
        // directly with Unit.
        UpdateListCoroutine updateListCoroutine = (UpdateListCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateListCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, which leaves the list as it was.
        ResultKt.throwOnFailure(obj);
        CreateGroupFragment createGroupFragment = this.fragment;
        ((SearchPanelBinding) createGroupFragment.getBinding()).recyclerView.finishLoading();
        ((SearchPanelBinding) createGroupFragment.getBinding()).recyclerView.loadMoreHelper.loading = false;
        // Shows whatever getMembers returns at this moment.
        createGroupFragment.getAdapter().setList(createGroupFragment.getMembers());
        return Unit.INSTANCE;
    }
}
