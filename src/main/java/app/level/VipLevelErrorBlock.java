package app.level;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The VIP level request's error path (VipPageCallback kind 4): a second later the levels are asked for again. */
public final class VipLevelErrorBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VipSubscribeFragment fragment;

    public VipLevelErrorBlock(VipSubscribeFragment fragment, Continuation<?> completion) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DelayedRefreshCoroutine2Kt.delayedRefreshCoroutine2(fragment, continuation);
    }
}
