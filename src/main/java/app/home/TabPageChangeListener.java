/*
 * Recolours the rank tab strip of a RankTabFragment whenever the ViewPager2 selects a page. The
 * colours depend only on the fragment's rankType, not on the selected position. rankType 0, 1 and
 * 2 each set their own indicator colour and selected text colour, and all three share one normal
 * text colour; any other rankType leaves the tabs unchanged. Every throwable in the update is
 * caught and its stack trace printed, so a page change never fails.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabPagerBinding;
import kotlin.ResultKt;
import result.Results;
import util.ResourceUtils;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final RankTabFragment fragment;

    public TabPageChangeListener(RankTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        RankTabFragment fragment = this.fragment;
        Object result;
        // The binding is read first and kept as the success result; the branches fetch it again
        // for each call.
        try {
            TabPagerBinding binding = (TabPagerBinding) fragment.getBinding();
            int rankType = fragment.rankType;
            TabLayout tabs;
            int normalColor;
            int selectedColor;
            if (rankType != 0) {
                if (rankType != 1) {
                    if (rankType == 2) {
                        ((TabPagerBinding) fragment.getBinding()).tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(2131100030));
                        tabs = ((TabPagerBinding) fragment.getBinding()).tabs;
                        normalColor = ResourceUtils.getColor(2131100022);
                        selectedColor = ResourceUtils.getColor(2131099768);
                        tabs.setTabTextColors(normalColor, selectedColor);
                    }
                } else {
                    ((TabPagerBinding) fragment.getBinding()).tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(2131100031));
                    tabs = ((TabPagerBinding) fragment.getBinding()).tabs;
                    normalColor = ResourceUtils.getColor(2131100022);
                    selectedColor = ResourceUtils.getColor(2131099878);
                    tabs.setTabTextColors(normalColor, selectedColor);
                }
            } else {
                ((TabPagerBinding) fragment.getBinding()).tabs.setSelectedTabIndicatorColor(ResourceUtils.getColor(2131100032));
                tabs = ((TabPagerBinding) fragment.getBinding()).tabs;
                normalColor = ResourceUtils.getColor(2131100022);
                selectedColor = ResourceUtils.getColor(2131099858);
                tabs.setTabTextColors(normalColor, selectedColor);
            }
            // Any value other than a failure works here: exceptionOrNull returns null for it, so
            // nothing is printed.
            result = binding;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            error.printStackTrace();
        }
    }
}
