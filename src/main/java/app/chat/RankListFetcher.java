/*
 * Caches one page of a rank list in the ChatSession's cache store from a coroutine body that ends
 * in one step. It is keyed by rank type, page and current login user together, so each combination
 * has its own entry.
 */
package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RanksBean;

import app.parcel.CompanionFactory;
import common.ObjectCache;
import util.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RankListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int page;
    public final RanksBean ranks;
    public final int rankType;
    public final ChatSession repository;

    public RankListFetcher(ChatSession appDataCache, int i, int i2, RanksBean ranksBean, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.rankType = i;
        this.page = i2;
        this.ranks = ranksBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes rank type, page and ranks to a fresh instance for this launch's continuation.
        return new RankListFetcher(this.repository, this.rankType, this.page, this.ranks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RankListFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is cached.
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        Integer userId = user != null ? new Integer(user.getId()) : null;
        // Parts are joined with underscores: rank type 1, page 2 and user id 42 give
        // "RankListData_1_2_42".
        StringBuilder sb = new StringBuilder("RankListData_");
        sb.append(this.rankType);
        sb.append("_");
        sb.append(this.page);
        sb.append("_");
        // A missing login user appends "null", as in "RankListData_1_2_null", so logged-out
        // requests share one key per type and page.
        sb.append(userId);
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.ranks));
        return Unit.INSTANCE;
    }
}
