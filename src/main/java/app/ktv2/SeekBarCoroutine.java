package app.ktv2;

public final class SeekBarCoroutine extends Ra.j_2 implements Ya.d_2 {
    public final int kind;
    public final EffectFragment owner;

    public SeekBarCoroutine(EffectFragment effectFragment, Pa.f_2 continuation, int kind) {
        // An arity of 3 matches the three-argument invoke below.
        super(3, continuation);
        this.kind = kind;
        this.owner = effectFragment;
    }

    @Override
    public final Object invoke(Object scope, Object seekBar, Object continuationArg) {
        int kind = this.kind;
        Pa.f_2 continuation = (Pa.f_2) continuationArg;
        // Each call creates a fresh instance of the same kind with the new continuation and runs
        // its body immediately. The call returns Unit without waiting on a suspension.
        switch (kind) {
            case 0:
                SeekBarCoroutine seekBarCoroutine = new SeekBarCoroutine(this.owner, continuation, 0);
                La.q_2 unit = La.q_2.a;
                seekBarCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                SeekBarCoroutine seekBarCoroutine2 = new SeekBarCoroutine(this.owner, continuation, 1);
                La.q_2 unit2 = La.q_2.a;
                seekBarCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                SeekBarCoroutine seekBarCoroutine3 = new SeekBarCoroutine(this.owner, continuation, 2);
                La.q_2 unit3 = La.q_2.a;
                seekBarCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        La.q_2 unit = La.q_2.a;
        EffectFragment effectFragment = this.owner;
        // The three kinds currently run identical bodies.
        switch (this.kind) {
            case 0:
                Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
                // The incoming result is checked first, so a failure passed in is surfaced before
                // the body runs.
                fb.e_2.F(result);
                effectFragment.getClass();
                return unit;
            case 1:
                Qa.a_2 coroutineSingletons2 = Qa.a_2.COROUTINE_SUSPENDED;
                fb.e_2.F(result);
                effectFragment.getClass();
                return unit;
            default:
                Qa.a_2 coroutineSingletons3 = Qa.a_2.COROUTINE_SUSPENDED;
                fb.e_2.F(result);
                effectFragment.getClass();
                return unit;
        }
    }
}
