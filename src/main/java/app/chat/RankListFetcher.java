package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RanksBean;

import app.parcel.CompanionFactory;
import common.ObjectCache;
import util.JsonUtils;

/**
 * Caches one page of a ranking, keyed by rank type, page and user.
 */
public final class RankListFetcher extends Ra.j_2 implements Ya.c_2 {
    public final int page;
    public final RanksBean ranks;
    public final int rankType;
    public final AppDataCache repository;

    public RankListFetcher(AppDataCache appDataCache, int i, int i2, RanksBean ranksBean, Pa.f_2 continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.rankType = i;
        this.page = i2;
        this.ranks = ranksBean;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new RankListFetcher(this.repository, this.rankType, this.page, this.ranks, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RankListFetcher) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // A missing user leaves "null" as the last key part.
        Integer userId = user != null ? new Integer(user.getId()) : null;
        // For example, type 1, page 2, user 42 gives "RankListData_1_2_42". The separators keep
        // the key parts apart.
        StringBuilder sb = new StringBuilder("RankListData_");
        sb.append(this.rankType);
        sb.append("_");
        sb.append(this.page);
        sb.append("_");
        sb.append(userId);
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.ranks));
        return La.q_2.a;
    }
}
