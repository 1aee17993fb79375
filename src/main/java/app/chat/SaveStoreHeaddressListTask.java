package app.chat;

import continuations.Continuation2;
import kotlinx.coroutines.CoroutineScope;
import format.Formatter;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;

/**
 * Coroutine body that writes the store headdress list under one fixed key.
 */
public final class SaveStoreHeaddressListTask extends SuspendLambda implements Function2 {
    public final AppDataCache repository;
    public final ArrayList headdressList;

    public SaveStoreHeaddressListTask(AppDataCache appDataCache, ArrayList arrayList, Continuation2 continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.headdressList = arrayList;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SaveStoreHeaddressListTask(this.repository, this.headdressList, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveStoreHeaddressListTask) create((CoroutineScope) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The key has no user part, so every user overwrites the same entry.
        this.repository.getCacheStore().put(-1, "StoreHeaddressListData", Formatter.toJson(this.headdressList));
        return Unit.INSTANCE;
    }
}
