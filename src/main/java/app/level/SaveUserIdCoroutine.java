/*
 * Runs as a coroutine body that serializes the fragment's current user and stores the result in
 * the shared ObjectCache. invoke builds a fresh instance through create and calls invokeSuspend
 * directly. The body never suspends, so the cache write finishes before invoke returns Unit.
 */
package app.level;

import com.prilevio.common.net.bean.LoginUserBean;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import util.JsonUtils;
import common.ObjectCache;
import maps.MapBuilder;

// Caches the current user as JSON under its "uid_" key.
public final class SaveUserIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineFragment fragment;

    public SaveUserIdCoroutine(MineFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each start copies only the fragment reference, so repeated launches share no state.
        return new SaveUserIdCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveUserIdCoroutine coroutine = (SaveUserIdCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any cache write.
        ResultKt.throwOnFailure(obj);
        LoginUserBean loginUserBean = this.fragment.user;
        Integer userId;
        // A null user gives a null id, which is still passed to withPrefix, and the null user is
        // still handed to toJson.
        if (loginUserBean != null) {
            userId = new Integer(loginUserBean.getId());
        } else {
            userId = null;
        }
        String key = MapBuilder.withPrefix(userId, "uid_");
        String json = JsonUtils.toJson(this.fragment.user);
        ObjectCache.getInstance().put(-1, key, json);
        return Unit.INSTANCE;
    }
}
