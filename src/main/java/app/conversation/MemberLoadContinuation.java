/*
 * Keeps the state of a suspended GroupSettingsFragment.fetchGroupInfo call: a resume value, a
 * label and a done flag. On resume it sets the top bit of label and calls fetchGroupInfo again
 * with itself.
 */
package app.conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class MemberLoadContinuation extends ContinuationImpl {
    public Ref.BooleanRef done;
    public Object result;
    public int label;
    public final GroupSettingsFragment owner;

    public MemberLoadContinuation(GroupSettingsFragment groupsettingsfragment, Continuation continuation2) {
        super(continuation2);
        owner = groupsettingsfragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label = label | 0x80000000;
        return owner.fetchGroupInfo(this);
    }
}
