/*
 * Kotlin suspend lambda that pushes the fragment's current topList into its concat adapter. invoke
 * builds a fresh instance through create and runs invokeSuspend once; the body has no suspension
 * point, so the work finishes inside that call and Unit is returned.
 */
package app.cache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyCachedListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    public ApplyCachedListCoroutine(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyCachedListCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch gets its own instance bound to the same fragment; the scope argument is cast
        // but not kept.
        return ((ApplyCachedListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown here, so setList never runs on a failed start.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        homeFragment.getConcatAdapter().setList(homeFragment.topList);
        return Unit.INSTANCE;
    }
}
