/*
 * Coroutine body that stores a support-info bean as JSON in the ChatSession's cache store, keyed
 * by a caller-supplied user id rather than the logged-in user. It runs to completion in one
 * invokeSuspend call; create copies the repository, id and bean into a new instance per
 * continuation.
 */
package app.chat;

import com.prilevio.common.net.bean.SupportInfoBean;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveSupportInfoTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final Integer userId;
    public final SupportInfoBean supportInfo;

    public SaveSupportInfoTask(ChatSession appDataCache, Integer userId, SupportInfoBean supportInfoBean, Continuation continuation2) {
        super(2, continuation2);
        this.repository = appDataCache;
        this.userId = userId;
        this.supportInfo = supportInfoBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveSupportInfoTask(this.repository, this.userId, this.supportInfo, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Invoke always starts from a fresh instance and runs it with Unit.
        return ((SaveSupportInfoTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example key: userId 42 gives "SupportInfoData_42"; a null userId gives
        // "SupportInfoData_null".
        this.repository.getCacheStore().put(-1, "SupportInfoData_" + this.userId, JsonUtils.toJson(this.supportInfo));
        return Unit.INSTANCE;
    }
}
