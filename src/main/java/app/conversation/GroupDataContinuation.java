/*
 * Holds the resume value, the state label and a done flag between suspensions. Each resume stores
 * the value, sets the top bit of label, and calls fetchGroupInfo again with this same object.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

/**
 * Continuation state for the suspending {@link TribeDetailFragment#fetchGroupInfo} call.
 */
public final class GroupDataContinuation extends ContinuationImpl {
    public Ref.BooleanRef done;
    public Object result;
    public int label;
    public final TribeDetailFragment owner;

    public GroupDataContinuation(TribeDetailFragment tribedetailfragment, Continuation continuation2) {
        super(continuation2);
        owner = tribedetailfragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return owner.fetchGroupInfo(this);
    }
}
