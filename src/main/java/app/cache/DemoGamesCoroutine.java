/*
 * Suspend lambda that replaces the fragment's game adapter list with three fixed entries named
 * Crush, LUDO and Billiards. Like the other lambdas here, it completes in one pass of
 * invokeSuspend without suspending.
 */
package app.cache;

import app.ui.holder.TabFragment;

import com.prilevio.common.net.bean.GameBean;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

public final class DemoGamesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public DemoGamesCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DemoGamesCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds a new instance to the same fragment, and invokeSuspend then runs with Unit
        // as the resume value.
        return ((DemoGamesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        // Only the name differs between the three entries; every other argument is the same null,
        // zero or trailing int and null for each one.
        List games = CollectionsKt.listOf(new GameBean[]{new GameBean("Crush", null, null, null, 0, 0, 0, 0, null, null, 0, 0.0f, 0L, null, 0, 0L, 0, 0, 0, 0, 1048574, null), new GameBean("LUDO", null, null, null, 0, 0, 0, 0, null, null, 0, 0.0f, 0L, null, 0, 0L, 0, 0, 0, 0, 1048574, null), new GameBean("Billiards", null, null, null, 0, 0, 0, 0, null, null, 0, 0.0f, 0L, null, 0, 0L, 0, 0, 0, 0, 1048574, null)});
        ((TabFragment) this.fragment.adapterLazy.getValue()).setList(games);
        return Unit.INSTANCE;
    }
}
