package app.home;

import android.view.View;

import java.util.ArrayList;

/**
 * Coroutine body that pushes banner data into the fragment's first banner and shows or hides it.
 */
public final class BottomBannerBinder extends Ra.j_2 implements Ya.c_2 {
    public final HotTabFragment fragment;
    public final ArrayList datas;

    public BottomBannerBinder(HotTabFragment fragment, ArrayList datas, Pa.f_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.datas = datas;
    }

    @Override
    public final Pa.f_2 create(Object obj, Pa.f_2 continuation) {
        return new BottomBannerBinder(fragment, datas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        BottomBannerBinder binder = (BottomBannerBinder) create((tc.B_2) obj, (Pa.f_2) continuation);
        La.q_2 unit = La.q_2.a;
        binder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Qa.a_2 coroutineSingletons = Qa.a_2.COROUTINE_SUSPENDED;
        fb.e_2.F(obj);
        
        // Replaces all pages; the previous list is not merged.
        fragment.getFirstBinding().banner.setDatas(datas);
        
        View root = fragment.getFirstBinding().root;
        Za.j_2.e(root, "getRoot(...)");
        
        boolean isEmpty = datas.isEmpty();

        
        // 8 is GONE and 0 is VISIBLE, so the first banner only takes up space when there is at
        // least one item.
        root.setVisibility(isEmpty ? 8 : 0);
        return La.q_2.a;
    }
}
