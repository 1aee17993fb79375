package app.tribe;

/**
 * Coroutine body that only refreshes the tribe detail screen; it holds no state beyond the
 * fragment it refreshes.
 */
public final class TribeRefreshContinuation extends Ra.j_2 implements Ya.c_2 {
    public final TribeDetailFragment2 manager;

    public TribeRefreshContinuation(TribeDetailFragment2 manager, Pa.f_2 continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Pa.f_2 create(Object value, Pa.f_2 continuation) {
        return new TribeRefreshContinuation(manager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TribeRefreshContinuation next = (TribeRefreshContinuation) create((tc.B_2) scope, (Pa.f_2) continuation);
        return next.invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Qa.a_2 suspended = Qa.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any work is done.
        fb.e_2.F(result);
        manager.refreshAll();
        return La.q_2.a;
    }
}
