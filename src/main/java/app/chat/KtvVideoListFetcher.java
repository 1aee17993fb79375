/*
 * Caches a KTV video list in the ChatSession's cache store from a coroutine body that finishes in
 * one step. It is keyed only by the list type, so lists of different types stay apart, while every
 * user shares the same key.
 */
package app.chat;

import java.util.ArrayList;

import util.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class KtvVideoListFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList items;
    /**
     * Plain int, so the key never holds "null".
     */
    public final int listType;
    public final ChatSession repository;

    public KtvVideoListFetcher(ChatSession appDataCache, int i, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = appDataCache;
        this.listType = i;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KtvVideoListFetcher(this.repository, this.listType, this.items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KtvVideoListFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the cache is touched.
        ResultKt.throwOnFailure(obj);
        // List type 3 gives the key "KtvVideoListData_3". The stored value is the list after
        // JsonUtils.toJson.
        this.repository.getCacheStore().put(-1, "KtvVideoListData_" + this.listType, JsonUtils.toJson(this.items));
        return Unit.INSTANCE;
    }
}
