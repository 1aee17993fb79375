/*
 * Coroutine body that stores a tribe's task list as JSON in the ChatSession's cache store, under a
 * key combining tribe id and user id, one entry per pair. It does all its work in a single
 * invokeSuspend call; create copies the captured values into a new instance per continuation.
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

public final class SaveTribeTaskListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer tribeId;
    public final Integer userId;
    public final ArrayList tasks;

    public SaveTribeTaskListTask(ChatSession appDataCache, Integer tribeId, Integer userId, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.tribeId = tribeId;
        this.userId = userId;
        this.tasks = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveTribeTaskListTask(this.repository, this.tribeId, this.userId, this.tasks, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke starts a new instance with Unit.
        return ((SaveTribeTaskListTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so nothing is written.
        ResultKt.throwOnFailure(obj);
        // Example key: tribe 3 and user 42 give "TribeTaskListData_3_42".
        this.repository.getCacheStore().put(-1, "TribeTaskListData_" + this.tribeId + "_" + this.userId, JsonUtils.toJson(this.tasks));
        return Unit.INSTANCE;
    }
}
