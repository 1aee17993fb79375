/*
 * Reacts to page changes in GiftUserDialog's pager. It sets the icon of tab 1 from the new
 * position, shows the gift bottom bar in place of the box bar, and clears the selection on the
 * page being left. The dialog's tabCount field holds the previously selected page index, so it is
 * read before being overwritten at the end.
 */
package app.gift.box;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.gift2.GiftListFragment;
import app.ui.binding.GiftUserBinding;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;

public final class GiftPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final GiftUserDialog fragment;

    public GiftPageChangeCallback(GiftUserDialog fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only position 1 uses the alternate icon, positions 0, 2 and 3 share the other, and any
        // other position leaves the icon as it is.
        if (position == 0) {
            TabLayout.Tab tab = ((GiftUserBinding) fragment.getBinding()).tabLayout.getTabAt(1);
            if (tab != null) {
                tab.setIcon(2131232770);

            }
        } else if (position == 1) {
            TabLayout.Tab tab = ((GiftUserBinding) fragment.getBinding()).tabLayout.getTabAt(1);
            if (tab != null) {
                tab.setIcon(2131232769);

            }
        } else if (position == 2 || position == 3) {
            TabLayout.Tab tab = ((GiftUserBinding) fragment.getBinding()).tabLayout.getTabAt(1);
            if (tab != null) {
                tab.setIcon(2131232770);

            }
        }


        // Every page change hides the box bar and shows the gift bar, whatever the position.
        View lyBoxBottom = ((GiftUserBinding) fragment.getBinding()).lyBoxBottom;
        Intrinsics.checkNotNullExpressionValue(lyBoxBottom, "lyBoxBottom");
        lyBoxBottom.setVisibility(View.GONE);


        View lyGiftBottom = ((GiftUserBinding) fragment.getBinding()).lyGiftBottom;
        Intrinsics.checkNotNullExpressionValue(lyGiftBottom, "lyGiftBottom");
        lyGiftBottom.setVisibility(View.VISIBLE);

        // tabCount still holds the old position here, so moving from page 2 to page 0 clears page
        // 2's selection. The value must index an entry of the tab fragment list or get throws.
        GiftListFragment fragmentAtUnmeteredOffsetRef = (GiftListFragment) ((ArrayList<? extends GiftListFragment>) fragment.tabFragmentsLazy.getValue()).get(fragment.tabCount);
        fragmentAtUnmeteredOffsetRef.clearParentSelection();

        // Stores the new position so the next change clears this page.
        fragment.tabCount = position;


    }
}
