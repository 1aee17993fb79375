package app.tribe;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state of {@link TribeDetailFragment#fetchTribeInfo}; the sign bit of the label marks a resumed call.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public Object owner;
    public Object result;
    public int label;
    public final TribeDetailFragment fragment;

    public SuspendContinuation(TribeDetailFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells fetchTribeInfo that this call is a resume, not a fresh call,
        // so it continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return TribeDetailFragment.fetchTribeInfo(this.fragment, null, this);
    }
}
