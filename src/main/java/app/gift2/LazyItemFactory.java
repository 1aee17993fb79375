/*
 * Supplies a new object for the gift list fragment on each invoke. With which 0 that is a
 * GiftItemProvider whose mode is the fragment's tabIndex; otherwise it is an empty View,
 * match-parent wide and 50 dp high via ResourceUtils.dpToPx.
 */
package app.gift2;

import android.view.View;
import android.view.ViewGroup;

import util.ResourceUtils;
import kotlin.jvm.functions.Function0;

public final class LazyItemFactory implements Function0 {

    public final int which;

    public final GiftListFragment fragment;

    public LazyItemFactory(GiftListFragment giftListFragment, int i) {
        this.which = i;
        this.fragment = giftListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return new GiftItemProvider(this.fragment.tabIndex);
            default:
                // requireContext throws if the fragment is not attached, so this branch must run
                // while it is.
                View view = new View(this.fragment.requireContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, ResourceUtils.dpToPx(50)));
                return view;
        }
    }
}
