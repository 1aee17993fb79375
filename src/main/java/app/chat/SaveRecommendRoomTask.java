/*
 * Coroutine body that writes the recommended-room list as JSON to the ChatSession's cache store,
 * under a key with the current user's id. It never suspends, so one invokeSuspend call does all
 * the work. create makes a fresh instance with the same repository and list for each new
 * continuation.
 */
package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;

import app.parcel.CompanionFactory;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import common.ObjectCache;

import java.util.ArrayList;

public final class SaveRecommendRoomTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final ArrayList recommendRooms;

    public SaveRecommendRoomTask(ChatSession appDataCache, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.recommendRooms = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveRecommendRoomTask(this.repository, this.recommendRooms, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke starts a new instance through create and runs it with Unit, leaving this one
        // untouched.
        return ((SaveRecommendRoomTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is written.
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean currentUser = CompanionFactory.getCurrentUser();
        // Example key: user id 42 gives "RecommendRoomData_42"; with no logged-in user it becomes
        // "RecommendRoomData_null".
        cacheStore.put(-1, "RecommendRoomData_" + (currentUser != null ? new Integer(currentUser.getId()) : null), JsonUtils.toJson(this.recommendRooms));
        return Unit.INSTANCE;
    }
}
