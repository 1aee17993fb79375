package app.chat;

import java.util.ArrayList;

import util.JsonUtils;

/**
 * Caches a KTV video list per list type, not per user, so every account shares the entry.
 */
public final class KtvVideoListFetcher extends Ra.j_2 implements Ya.c_2 {
    public final ArrayList items;
    public final int listType;
    public final AppDataCache repository;

    public KtvVideoListFetcher(AppDataCache appDataCache, int i, ArrayList arrayList, Pa.f_2 continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.listType = i;
        this.items = arrayList;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new KtvVideoListFetcher(this.repository, this.listType, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KtvVideoListFetcher) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        // Type 2 is stored under "KtvVideoListData_2". Each call replaces that type's list.
        this.repository.getCacheStore().put(-1, "KtvVideoListData_" + this.listType, JsonUtils.toJson(this.items));
        return La.q_2.a;
    }
}
