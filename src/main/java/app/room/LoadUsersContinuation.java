/*
 * Holds the state fetchSeatUsers needs to resume on a UserSelectFragment: the resumed result, a
 * step label and a shared flag.
 */
package app.room;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref.BooleanRef;

/**
 * UserSelectFragment.fetchSeatUsers 的挂起续体
 */
public final class LoadUsersContinuation extends ContinuationImpl {
    public BooleanRef flag;
    public Object result;
    public int label;
    public LoadUsersContinuation(UserSelectFragment owner, Continuation continuation){
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering fetchSeatUsers with this continuation,
        // marking the call as a resumption.
        label |= Integer.MIN_VALUE;
        return UserSelectFragment.fetchSeatUsers(owner, 0, 0, this);
    }

    public final UserSelectFragment owner;

}
