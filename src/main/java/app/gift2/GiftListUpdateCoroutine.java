/*
 * A two-argument coroutine body that shows a given gift list at once and then asks for the
 * backpack list to refresh it. invokeSuspend marks each gift as type 1 and sets the list on the
 * fragment's adapter. It then launches GiftApi's backpack request through UserApi.requestAsync
 * with a which-0 GiftListAction, so the response later replaces the list through that action's
 * success branch. The body has no suspension point and finishes in one call.
 */
package app.gift2;

import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.Iterator;

import app.api.GiftApi;
import app.api.UserApi;
import request.RequestLauncher;
import app.parcel.CompanionFactory;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GiftListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList gifts;

    public final GiftListFragment fragment;

    public GiftListUpdateCoroutine(ArrayList arrayList, GiftListFragment giftListFragment, Continuation continuation) {
        super(2, continuation);
        this.gifts = arrayList;
        this.fragment = giftListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance with the same list and fragment for each start, bound to the new
        // continuation, as SuspendLambda expects.
        return new GiftListUpdateCoroutine(this.gifts, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GiftListUpdateCoroutine giftListUpdateCoroutine = (GiftListUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit and returns Unit instead of the body's result.
        giftListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = this.gifts;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((GiftBean) it.next()).setType(1);
            }
        }
        GiftListFragment giftListFragment = this.fragment;
        // A null gift list skips the loop and is passed to setList as null.
        giftListFragment.getAdapter().setList(arrayList);
        LoginUserBean currentUser = CompanionFactory.getCurrentUser();
        RequestLauncher.launch(UserApi.INSTANCE.requestAsync(GiftApi.instance.getBackpackList(),
                new GiftListAction(currentUser, giftListFragment, 0)), giftListFragment);
        return Unit.INSTANCE;
    }
}
