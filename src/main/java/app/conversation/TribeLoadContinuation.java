/*
 * Holds the suspended state of `TribeMembersFragment.fetchFamilyMembers`: the resume result, the
 * state label, and the `loaded` flag it must keep across a suspension.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class TribeLoadContinuation extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public final TribeMembersFragment owner;
    /**
     * Kept here so that the same flag object is still reachable after the function resumes.
     */
    public Ref.BooleanRef loaded;

    public TribeLoadContinuation(TribeMembersFragment tribeMembersFragment, Continuation continuation) {
        super(continuation);
        this.owner = tribeMembersFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resume and re-enter the suspend function.
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return TribeMembersFragment.fetchFamilyMembers(this.owner, this);
    }
}
