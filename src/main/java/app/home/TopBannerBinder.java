/*
 * Coroutine body that gives a list to the banner in the fragment's second binding, then shows that
 * binding's root only when the list has items. create copies the fragment and the list into a
 * fresh instance for each run. invoke runs the body at once with Unit, so nothing suspends.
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

public final class TopBannerBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HotTabFragment fragment;
    public final ArrayList datas;

    public TopBannerBinder(HotTabFragment fragment, ArrayList datas, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopBannerBinder(fragment, datas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TopBannerBinder binder = (TopBannerBinder) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows only when a failed Result is passed in, and invoke passes Unit
        // here.
        ResultKt.throwOnFailure(obj);
        HotTabFragment hotTabFragment = fragment;
        hotTabFragment.getSecondBinding().banner.setDatas(datas);

        View root = hotTabFragment.getSecondBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // An empty list gives GONE (8) and removes the section from layout. One or more items give
        // VISIBLE (0).
        root.setVisibility(datas.isEmpty() ? 8 : 0);
        return Unit.INSTANCE;
    }
}
