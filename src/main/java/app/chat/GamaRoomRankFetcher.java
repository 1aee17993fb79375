package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;

import app.parcel.CompanionFactory;
import common.ObjectCache;
import util.JsonUtils;

/**
 * Writes the room ranking list to the cache as JSON, keyed per logged-in user.
 */
public final class GamaRoomRankFetcher extends Ra.j_2 implements Ya.c_2 {
    public final ArrayList items;
    public final AppDataCache repository;

    public GamaRoomRankFetcher(AppDataCache appDataCache, ArrayList arrayList, Pa.f_2 continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.items = arrayList;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new GamaRoomRankFetcher(this.repository, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GamaRoomRankFetcher) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // Without a logged-in user the key ends in "null", e.g. "GamaRoomRankData_null".
        Integer userId = user != null ? new Integer(user.getId()) : null;
        StringBuilder sb = new StringBuilder("GamaRoomRankData_");
        sb.append(userId);
        // Each call overwrites that user's previous room ranking entry.
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.items));
        return La.q_2.a;
    }
}
