package app.chat;

import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.LoginUserBean;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;

/**
 * Coroutine body that caches the event list in the background, under the key that
 * ChatSession.getCachedEvents reads ("EventData_" + the logged-in user's id).
 */
public final class SaveEventsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatSession repository;
    public final ArrayList events;

    public SaveEventsTask(ChatSession repository, ArrayList events, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.events = events;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveEventsTask(this.repository, this.events, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveEventsTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoginUserBean user = CompanionFactory.getLoginUser();
        // Same key shape as getCachedEvents: with no login user the id part is "null".
        String key = "EventData_" + String.valueOf(user != null ? Integer.valueOf(user.getId()) : null);
        this.repository.getCacheStore().put(-1, key, JsonUtils.toJson(this.events));
        return Unit.INSTANCE;
    }
}
