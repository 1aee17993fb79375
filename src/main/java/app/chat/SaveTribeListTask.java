/*
 * Coroutine body that stores a user's tribe list as JSON in the ChatSession's cache store, keyed
 * by the given user id. All work happens in one invokeSuspend call. create copies the repository,
 * id and list into a fresh instance per continuation.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class SaveTribeListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer userId;
    public final ArrayList tribes;

    public SaveTribeListTask(ChatSession appDataCache, Integer userId, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.userId = userId;
        this.tribes = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveTribeListTask(this.repository, this.userId, this.tribes, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke creates a new instance and runs it with Unit.
        return ((SaveTribeListTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example key: user 42 gives "TribeListData_42"; a null id gives "TribeListData_null".
        this.repository.getCacheStore().put(-1, "TribeListData_" + this.userId, JsonUtils.toJson(this.tribes));
        return Unit.INSTANCE;
    }
}
