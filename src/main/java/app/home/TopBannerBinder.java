package app.home;

import android.view.View;

import java.util.ArrayList;

/**
 * Coroutine body that pushes banner data into the fragment's second banner and shows or hides it.
 */
public final class TopBannerBinder extends Ra.j_2 implements Ya.c_2 {
    public final HotTabFragment fragment;
    public final ArrayList datas;

    public TopBannerBinder(HotTabFragment fragment, ArrayList datas, Pa.f_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new TopBannerBinder(fragment, datas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TopBannerBinder binder = (TopBannerBinder) create((tc.B_2) obj, (Pa.f_2) continuation);
        La.q_2 unit = La.q_2.a;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        HotTabFragment hotTabFragment = fragment;
        // Data is set before visibility is decided, so an empty list clears the old pages and then
        // hides the container.
        hotTabFragment.getSecondBinding().banner.setDatas(datas);

        View root = hotTabFragment.getSecondBinding().root;
        Za.j_2.e(root, "getRoot(...)");
        // 8 is GONE and 0 is VISIBLE: an empty list removes the banner's space from the layout
        // rather than leaving a blank area.
        root.setVisibility(datas.isEmpty() ? 8 : 0);
        return La.q_2.a;
    }
}
