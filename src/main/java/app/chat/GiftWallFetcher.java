package app.chat;

import com.prilevio.common.net.bean.GiftWallBean;

import util.JsonUtils;

/**
 * Caches gift wall data under the gift id rather than the user id.
 */
public final class GiftWallFetcher extends Ra.j_2 implements Ya.c_2 {
    public final GiftWallBean gift;
    public final Integer giftId;
    public final AppDataCache repository;

    public GiftWallFetcher(AppDataCache appDataCache, Integer num, GiftWallBean giftWallBean, Pa.f_2 continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.giftId = num;
        this.gift = giftWallBean;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new GiftWallFetcher(this.repository, this.giftId, this.gift, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftWallFetcher) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        // A null id gives the key "GiftWallData_null". Id 3 gives "GiftWallData_3".
        this.repository.getCacheStore().put(-1, "GiftWallData_" + this.giftId, JsonUtils.toJson(this.gift));
        return La.q_2.a;
    }
}
