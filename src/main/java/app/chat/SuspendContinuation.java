/*
 * Continuation for GroupChatManager.queryGroupUnreadCount: it keeps the value it is resumed with,
 * sets the sign bit of label, and calls that suspend function again with itself, so the function
 * can pick up from its saved label and result.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class SuspendContinuation extends ContinuationImpl {
    public Ref.IntRef context;
    public Object result;
    public int label;
    public final GroupChatManager owner;

    public SuspendContinuation(GroupChatManager manager, Continuation continuation) {
        super(continuation);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return GroupChatManager.queryGroupUnreadCount(this.owner, this);
    }
}
