package app.conversation;

/**
 * Coroutine that closes the member selector and then tells the listener, if one is set.
 */
public final class BackPressCoroutine extends Ra.j_2 implements Ya.c_2 {
    public final GroupMemberSelectFragment host;

    public BackPressCoroutine(GroupMemberSelectFragment host, Pa.f_2 continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new BackPressCoroutine(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so no state is shared between runs.
        BackPressCoroutine coroutine = (BackPressCoroutine) create((tc.B_2) obj, (Pa.f_2) obj2);
        La.q_2 unit = La.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 suspended = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        GroupMemberSelectFragment groupMemberSelectFragment = this.host;
        // The fragment is popped before the listener runs, so the listener sees the screen already
        // closed.
        groupMemberSelectFragment.onBackPressed();
        Ya.a_2 listener = groupMemberSelectFragment.listener;
        if (listener != null) {
            listener.invoke();
        }
        return La.q_2.a;
    }
}
