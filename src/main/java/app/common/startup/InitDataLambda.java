package app.common.startup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** ViewStateCallback's "anything else": the main page's data is loaded again (initData) in its lifecycle scope. */
public final class InitDataLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainFragment fragment;

    public InitDataLambda(MainFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        fragment.initData();
        return Unit.INSTANCE;
    }
}
