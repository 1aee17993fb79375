package app.home;

import app.ui.binding.RefreshListBinding3;

import java.util.ArrayList;

/**
 * Coroutine body that hands a prepared rank list to the fragment's recycler view.
 */
public final class RankListSubmitter extends Ra.j_2 implements Ya.c_2 {
    public final HotTabFragment fragment;
    public final ArrayList rankList;

    public RankListSubmitter(HotTabFragment fragment, ArrayList rankList, Pa.f_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.rankList = rankList;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        // Each run gets a new instance carrying the same fragment and list.
        return new RankListSubmitter(fragment, rankList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        RankListSubmitter submitter = (RankListSubmitter) create((tc.B_2) obj, (Pa.f_2) continuation);
        La.q_2 unit = La.q_2.a;
        submitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        ((RefreshListBinding3) fragment.getBinding()).recyclerView.submitList(rankList);
        return La.q_2.a;
    }
}
