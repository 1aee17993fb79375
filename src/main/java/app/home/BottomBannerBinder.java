/*
 * Coroutine body that gives a ready list to the banner in the fragment's first binding, then shows
 * that binding's root only when the list has items. The constructor captures the fragment and the
 * list. create copies both into a fresh instance for each run. invoke runs the body at once with
 * Unit, so the work finishes in one step with no suspension point.
 */
package app.home;

import android.view.View;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BottomBannerBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotTabFragment fragment;
    public final ArrayList datas;

    public BottomBannerBinder(HotTabFragment fragment, ArrayList datas, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BottomBannerBinder(fragment, datas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        BottomBannerBinder binder = (BottomBannerBinder) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when the value passed in is a failed Result, and invoke
        // passes Unit here.
        ResultKt.throwOnFailure(obj);
        
        fragment.getFirstBinding().banner.setDatas(datas);
        
        View root = fragment.getFirstBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        
        boolean isEmpty = datas.isEmpty();

        
        // 8 is View.GONE and 0 is View.VISIBLE. An empty list removes the whole section from
        // layout; for example, zero items give GONE and one or more give VISIBLE.
        root.setVisibility(isEmpty ? 8 : 0);
        return Unit.INSTANCE;
    }
}
