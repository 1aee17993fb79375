package app.chat;

import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.LoginUserBean;

import app.parcel.CompanionFactory;
import common.ObjectCache;
import util.JsonUtils;

/**
 * Writes a single match object to the cache as JSON, keyed per logged-in user.
 */
public final class GameMatchFetcher extends Ra.j_2 implements Ya.c_2 {
    public final GameMatchBean match;
    public final AppDataCache repository;

    public GameMatchFetcher(AppDataCache appDataCache, GameMatchBean gameMatchBean, Pa.f_2 continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.match = gameMatchBean;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new GameMatchFetcher(this.repository, this.match, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameMatchFetcher) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // Without a logged-in user the key ends in "null", e.g. "GameMatchData_null". User 7 gets
        // "GameMatchData_7".
        Integer userId = user != null ? new Integer(user.getId()) : null;
        StringBuilder sb = new StringBuilder("GameMatchData_");
        sb.append(userId);
        // Each call overwrites that user's previous match entry.
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.match));
        return La.q_2.a;
    }
}
