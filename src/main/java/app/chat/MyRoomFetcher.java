/*
 * Caches the current user's room bean in the ChatSession's cache store from a coroutine body that
 * ends in one step. The key is "MyRoomData_" followed by the login user's id, and the value is the
 * room after JsonUtils.toJson, so each user has a separate cached room.
 */
package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.MyRoomBean;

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

public final class MyRoomFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyRoomBean room;
    public final ChatSession repository;

    public MyRoomFetcher(ChatSession appDataCache, MyRoomBean myRoomBean, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.room = myRoomBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the repository and room into a new instance for the given continuation, so each
        // launch runs independently.
        return new MyRoomFetcher(this.repository, this.room, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MyRoomFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean user = CompanionFactory.getLoginUser();
        // A null login user yields a null id that append writes as "null", so the key is
        // "MyRoomData_null". User id 42 gives "MyRoomData_42".
        Integer userId = user != null ? new Integer(user.getId()) : null;
        StringBuilder sb = new StringBuilder("MyRoomData_");
        sb.append(userId);
        cacheStore.put(-1, sb.toString(), JsonUtils.toJson(this.room));
        return Unit.INSTANCE;
    }
}
