/*
 * Supplies GiftWallFragment's pager with one GiftDetailFragment per entry in the fragment's gifts
 * list. The page count and each page's content are both read from that list at the time they are
 * asked for.
 */
package app.gift2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.prilevio.common.net.bean.GiftBean;

import kotlin.jvm.internal.Intrinsics;

import app.util.CollectionUtils;

public final class GiftPagerAdapter extends FragmentStateAdapter {
    public final GiftWallFragment fragment;

    public GiftPagerAdapter(GiftWallFragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        // Each page receives its GiftBean as the "giftBean" parcelable argument. Fragment
        // arguments survive recreation, so a restored page can rebuild from them.
        GiftBean giftBean = (GiftBean) CollectionUtils.getItem(this.fragment.gifts, position);
        Intrinsics.checkNotNullParameter(giftBean, "giftBean");
        Fragment giftDetailFragment = new GiftDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("giftBean", giftBean);
        giftDetailFragment.setArguments(bundle);
        return giftDetailFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // Because the count is read from the live list, any change to gifts must be followed by a
        // notify call on this adapter before the pager reflects it.
        return this.fragment.gifts.size();
    }
}
