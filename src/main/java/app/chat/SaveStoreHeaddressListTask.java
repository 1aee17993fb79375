/*
 * Coroutine body that stores the headdress list as JSON under one fixed key in the ChatSession's
 * cache store. The key has no user or id part, so each save overwrites the previous list for
 * everyone. It does all its work in one invokeSuspend call, and create copies the captured list
 * into a fresh instance.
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

public final class SaveStoreHeaddressListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final ArrayList headdressList;

    public SaveStoreHeaddressListTask(ChatSession appDataCache, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.headdressList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveStoreHeaddressListTask(this.repository, this.headdressList, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance runs for every invoke, started with Unit.
        return ((SaveStoreHeaddressListTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result, so a failed resume writes nothing.
        ResultKt.throwOnFailure(obj);
        this.repository.getCacheStore().put(-1, "StoreHeaddressListData", JsonUtils.toJson(this.headdressList));
        return Unit.INSTANCE;
    }
}
