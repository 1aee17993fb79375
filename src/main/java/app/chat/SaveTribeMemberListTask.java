/*
 * Coroutine body that stores a tribe's member list as JSON in the ChatSession's cache store, under
 * a key combining tribe id and user id, so each pair has its own entry. It finishes in one
 * invokeSuspend call, and create copies the captured values into a fresh instance.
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

public final class SaveTribeMemberListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer tribeId;
    public final Integer userId;
    public final ArrayList members;

    public SaveTribeMemberListTask(ChatSession appDataCache, Integer tribeId, Integer userId, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.tribeId = tribeId;
        this.userId = userId;
        this.members = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveTribeMemberListTask(this.repository, this.tribeId, this.userId, this.members, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Invoke runs a fresh copy with Unit rather than this instance.
        return ((SaveTribeMemberListTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before writing.
        ResultKt.throwOnFailure(obj);
        // Example key: tribe 3 and user 42 give "TribeMemberListData_3_42".
        this.repository.getCacheStore().put(-1, "TribeMemberListData_" + this.tribeId + "_" + this.userId, JsonUtils.toJson(this.members));
        return Unit.INSTANCE;
    }
}
