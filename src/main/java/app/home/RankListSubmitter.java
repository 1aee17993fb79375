/*
 * Coroutine body that gives a rank list to the recycler view in the fragment's main binding.
 * create copies the fragment and the list into a fresh instance for each run. invoke runs the body
 * at once with Unit, so the list is set in one step without suspending.
 */
package app.home;

import app.ui.binding.RefreshListBinding3;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RankListSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotTabFragment fragment;
    public final ArrayList rankList;

    public RankListSubmitter(HotTabFragment fragment, ArrayList rankList, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.rankList = rankList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RankListSubmitter(fragment, rankList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RankListSubmitter submitter = (RankListSubmitter) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the value passed to invokeSuspend is a failed Result.
        // invoke passes Unit, so calls through invoke never take that path.
        ResultKt.throwOnFailure(obj);
        ((RefreshListBinding3) fragment.getBinding()).recyclerView.setData(rankList);
        return Unit.INSTANCE;
    }
}
