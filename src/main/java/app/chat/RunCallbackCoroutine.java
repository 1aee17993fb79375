package app.chat;

/**
 * Runs an optional callback once inside a coroutine. A null callback makes it a no-op.
 */
public final class RunCallbackCoroutine extends Ra.j_2 implements Ya.c_2 {
    public final Ya.a_2 callback;

    public RunCallbackCoroutine(Ya.a_2 function0, Pa.f_2 continuation) {
        super(2, continuation);
        this.callback = function0;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new RunCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunCallbackCoroutine) create((tc.B_2) obj, (Pa.f_2) obj2)).invokeSuspend(La.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The suspended marker is never returned. The body always finishes in one step.
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        Ya.a_2 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return La.q_2.a;
    }
}
