/*
 * Coroutine body that hands the fragment's users list to the list panel's recycler and then clears
 * its refreshing flag. invoke builds a fresh instance through create, runs the body once and
 * returns Unit; the body never suspends.
 */
package app.level;

import app.ui.binding.ListPanelBinding;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RefreshListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserSelectFragment fragment;

    public RefreshListAction(UserSelectFragment userSelectFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = userSelectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RefreshListAction(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation gets its own instance bound to the given continuation; only the fragment
        // is shared.
        RefreshListAction action = (RefreshListAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit itself rather than the body's result.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserSelectFragment userSelectFragment = this.fragment;
        ListPanelBinding binding = (ListPanelBinding) userSelectFragment.getBinding();
        ArrayList arrayList = userSelectFragment.users;
        // The fragment's binding must exist here, so this must run while its view is alive;
        // refreshing is cleared only after setData, so the indicator stays until the new list is
        // in place.
        binding.listRecycler.setData(arrayList);
        ((ListPanelBinding) userSelectFragment.getBinding()).listRecycler.controller.refreshing = false;
        return Unit.INSTANCE;
    }
}
