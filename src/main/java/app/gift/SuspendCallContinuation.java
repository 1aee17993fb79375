/*
 * Holds the resume state for ChatCardEventHandler.fetchTribeDetail. On resume it keeps the result
 * in lastResult, ORs Integer.MIN_VALUE into label while leaving the low bits as they were, and
 * calls fetchTribeDetail again with 0 and itself.
 */
package app.gift;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Ref.ObjectRef resultRef;
    public Object lastResult;
    public int label;
    public final ChatCardEventHandler owner;

    public SuspendCallContinuation(ChatCardEventHandler chatCardEventHandler, Continuation continuation) {
        super(continuation);
        this.owner = chatCardEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTribeDetail(0, this);
    }
}
