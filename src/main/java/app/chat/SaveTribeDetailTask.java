/*
 * Coroutine body that stores one tribe's detail as JSON in the ChatSession's cache store, under a
 * key built from the tribe id and a caller-supplied user id. It never suspends; create copies the
 * captured ids and bean into a new instance for each continuation.
 */
package app.chat;

import com.prilevio.common.net.bean.TribeDetailBean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveTribeDetailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer tribeId;
    public final Integer userId;
    public final TribeDetailBean tribe;

    public SaveTribeDetailTask(ChatSession appDataCache, Integer tribeId, Integer userId, TribeDetailBean tribeDetailBean, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.tribeId = tribeId;
        this.userId = userId;
        this.tribe = tribeDetailBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveTribeDetailTask(this.repository, this.tribeId, this.userId, this.tribe, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs a new instance with Unit for every invoke.
        return ((SaveTribeDetailTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result, so a failed resume writes nothing.
        ResultKt.throwOnFailure(obj);
        // Example key: tribe 3 and user 42 give "TribeDetailData_3_42"; either id being null puts
        // "null" in that spot.
        this.repository.getCacheStore().put(-1, "TribeDetailData_" + this.tribeId + "_" + this.userId, JsonUtils.toJson(this.tribe));
        return Unit.INSTANCE;
    }
}
