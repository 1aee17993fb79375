package app.game;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The opened chest's rewards (DeferredAction kind 3): shown in the result dialog after a short wait (showBoxReward). */
public final class GameCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList rewards;

    public GameCoroutine(ArrayList rewards, Continuation<?> completion) {
        this.rewards = rewards;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ShowBoxRewardCoroutineKt.showBoxReward(rewards, continuation);
    }
}
