/*
 * Stores one game match object in the ChatSession's cache store from a coroutine body that never
 * suspends. The key is "GameMatchData_" plus the current login user's id, so a user's cached match
 * does not overwrite another user's, and the value is the match after JsonUtils.toJson.
 */
package app.chat;

import com.prilevio.common.net.bean.GameMatchBean;
import com.prilevio.common.net.bean.LoginUserBean;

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

public final class GameMatchFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A single bean rather than a list; it is passed to JsonUtils.toJson as the stored value.
     */
    public final GameMatchBean match;
    public final ChatSession repository;

    public GameMatchFetcher(ChatSession appDataCache, GameMatchBean gameMatchBean, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.match = gameMatchBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GameMatchFetcher(this.repository, this.match, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameMatchFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // With no login user the id is null and append writes "null", so the key is
        // "GameMatchData_null". User id 42 gives "GameMatchData_42".
        Integer userId = user != null ? new Integer(user.getId()) : null;
        StringBuilder sb = new StringBuilder("GameMatchData_");
        sb.append(userId);
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.match));
        return Unit.INSTANCE;
    }
}
