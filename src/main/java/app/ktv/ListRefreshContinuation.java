package app.ktv;

/**
 * Coroutine body that shows the selected items in the search list and reports them to the
 * selection callback.
 */
public final class ListRefreshContinuation extends Ra.j_2 implements Ya.c_2 {
    public final MusicSearchFragment viewModel;

    public ListRefreshContinuation(MusicSearchFragment musicSearchFragment, Pa.f_2 continuation) {
        super(2, continuation);
        this.viewModel = musicSearchFragment;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new ListRefreshContinuation(this.viewModel, continuation);
    }

    @Override // Ya.c_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously and always returns unit, even if the body would suspend.
        ListRefreshContinuation listRefreshContinuation = (ListRefreshContinuation) create((tc.B_2) obj, (Pa.f_2) obj2);
        La.q_2 unit = La.q_2.a;
        listRefreshContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        // Adapter, empty state and callback are updated in this order so the callback sees the
        // list already shown.
        this.viewModel.getAdapter().setList(this.viewModel.selectedItems);
        this.viewModel.updateEmptyState();
        Ya.b_2 function1 = this.viewModel.onSelected;
        if (function1 != null) {
            function1.invoke(this.viewModel.selectedItems);
        }
        return La.q_2.a;
    }
}
