/*
 * Coroutine body that stores the relationship list as JSON under the fixed key
 * "StoreRelationshipListData" in the ChatSession's cache store. With no user part in the key,
 * every save replaces the previous one. It completes in a single invokeSuspend call, and create
 * copies the captured list into a fresh instance.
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

public final class SaveStoreRelationshipListTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final ArrayList relationshipList;

    public SaveStoreRelationshipListTask(ChatSession appDataCache, ArrayList arrayList, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.relationshipList = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveStoreRelationshipListTask(this.repository, this.relationshipList, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke builds a new instance and runs it with Unit.
        return ((SaveStoreRelationshipListTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result throws here before the write.
        ResultKt.throwOnFailure(obj);
        this.repository.getCacheStore().put(-1, "StoreRelationshipListData", JsonUtils.toJson(this.relationshipList));
        return Unit.INSTANCE;
    }
}
