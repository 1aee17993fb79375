/*
 * Caches one gift wall entry in the ChatSession's cache store from a coroutine body that completes
 * without suspending. Unlike the per-user cachers, its key is "GiftWallData_" followed by the gift
 * id passed in, with no login user involved.
 */
package app.chat;

import com.prilevio.common.net.bean.GiftWallBean;

import util.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GiftWallFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GiftWallBean gift;
    public final Integer giftId;
    public final ChatSession repository;

    public GiftWallFetcher(ChatSession appDataCache, Integer num, GiftWallBean giftWallBean, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.giftId = num;
        this.gift = giftWallBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Carries the id and gift over to a new instance bound to the given continuation.
        return new GiftWallFetcher(this.repository, this.giftId, this.gift, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftWallFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // String concatenation writes a null giftId as "null", giving "GiftWallData_null". giftId
        // 5 gives "GiftWallData_5".
        this.repository.getCacheStore().put(-1, "GiftWallData_" + this.giftId, JsonUtils.toJson(this.gift));
        return Unit.INSTANCE;
    }
}
