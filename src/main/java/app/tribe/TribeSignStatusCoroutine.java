package app.tribe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** After a tribe sign-in (DeferredAction kind 2): the tribe's tasks and sign state are reloaded (refreshSignStatus). */
public final class TribeSignStatusCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TribeDetailFragment2 fragment;

    public TribeSignStatusCoroutine(TribeDetailFragment2 fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return TribeSignStatusCoroutineKt.refreshSignStatus(fragment, continuation);
    }
}
