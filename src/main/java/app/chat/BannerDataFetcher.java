/*
 * Stores a list of banner items in the ChatSession's cache store from a coroutine body that never
 * suspends. It reads the current login user, builds a per-user key from "BannerData_" and that
 * user's id, and puts the list converted by JsonUtils.toJson under that key.
 */
package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;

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

public final class BannerDataFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    public final ChatSession repository;

    public BannerDataFetcher(ChatSession appDataCache, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the repository and the list into a new instance bound to the given continuation,
        // so every launch runs its own body.
        return new BannerDataFetcher(this.repository, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BannerDataFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // With no login user the id stays null, and StringBuilder.append writes it as "null",
        // giving the key "BannerData_null". User id 42 gives "BannerData_42".
        Integer userId = user != null ? new Integer(user.getId()) : null;
        StringBuilder sb = new StringBuilder("BannerData_");
        sb.append(userId);
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.items));
        return Unit.INSTANCE;
    }
}
