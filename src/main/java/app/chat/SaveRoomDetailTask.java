/*
 * Coroutine body that stores one room's detail as JSON in the ChatSession's cache store, under a
 * key with both the room id and the current user's id, so each user keeps a separate copy per
 * room. It finishes within a single invokeSuspend call. create copies the captured repository,
 * room id and bean into a new instance per continuation.
 */
package app.chat;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;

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

public final class SaveRoomDetailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer roomId;
    public final RoomDetailBean room;

    public SaveRoomDetailTask(ChatSession appDataCache, Integer roomId, RoomDetailBean roomDetailBean, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.roomId = roomId;
        this.room = roomDetailBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveRoomDetailTask(this.repository, this.roomId, this.room, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance for the given scope and continuation, then runs it with Unit.
        return ((SaveRoomDetailTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is cached.
        ResultKt.throwOnFailure(obj);
        ObjectCache cacheStore = this.repository.getCacheStore();
        LoginUserBean.Companion.getClass();
        LoginUserBean currentUser = CompanionFactory.getCurrentUser();
        // Example key: room 7 and user 42 give "RoomDetailData_7_42". A null room id or no
        // logged-in user puts "null" in that position.
        cacheStore.put(-1, "RoomDetailData_" + this.roomId + "_" + (currentUser != null ? new Integer(currentUser.getId()) : null), JsonUtils.toJson(this.room));
        return Unit.INSTANCE;
    }
}
