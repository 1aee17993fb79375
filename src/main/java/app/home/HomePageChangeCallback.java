/*
 * Pager callback that recolors the four discover tab labels each time a page is selected, then
 * asks the fragment to restyle its tabs for that position. Page 3 puts one fixed color-state list
 * on all four labels. On other pages, a positive theme id passes the binding to applyTheme;
 * otherwise each label gets the color resolved from a tab-text theme attribute against the
 * fragment's context. Errors during recoloring are caught and dropped, so updateTabStyle still
 * runs.
 */
package app.home;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.params.KeyParamsBuilder;
import decoder.BitmapDecoderBase;
import app.ui.binding.DiscoverFragmentBinding;
import app.settings.ThemeCache;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public HomePageChangeCallback(DiscoverTabFragment discoverTabFragment) {
        this.fragment = discoverTabFragment;
    }
    public final DiscoverTabFragment fragment;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        DiscoverTabFragment discoverTabFragment = fragment;
        
        // Position 3 never reads the current theme, so its four labels share one color whatever
        // theme is set.
        if (position == 3) {
            discoverTabFragment.getClass();
            try {
                DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                discoverFragmentBinding.tvMine.setTextColor(ContextCompat.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tvHot.setTextColor(ContextCompat.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tvEvent.setTextColor(ContextCompat.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tvRanks.setTextColor(ContextCompat.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
            } catch (Throwable th) {
                // createFailure only wraps the Throwable and the wrapper is not kept. A failure
                // here is swallowed, for example requireContext throwing once the fragment is no
                // longer attached.
                ResultKt.createFailure(th);
            }
        } else {
            discoverTabFragment.getClass();
            try {
                // Ids above 0 send the binding to applyTheme. An id of 0 or below takes the
                // attribute-based colors in the else branch.
                if (ThemeCache.getCurrentTheme().getId() > 0) {
                    DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                    BitmapDecoderBase.applyTheme(discoverFragmentBinding);
                } else {
                    DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                    TextView textView5 = discoverFragmentBinding.tvMine;
                    Context requireContext9 = discoverTabFragment.requireContext();
                    Context requireContext10 = discoverTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext(...)");
                    // resolveAttr turns the theme attribute into a resource id using one context,
                    // and getColorStateList loads that id with another. Both come from the same
                    // fragment's requireContext.
                    textView5.setTextColor(ContextCompat.getColorStateList(requireContext9, KeyParamsBuilder.resolveAttr(requireContext10, com.prilevio.app.R.attr.home_tab_text_color)));

                    TextView textView6 = discoverFragmentBinding.tvHot;
                    Context requireContext11 = discoverTabFragment.requireContext();
                    Context requireContext12 = discoverTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext12, "requireContext(...)");
                    textView6.setTextColor(ContextCompat.getColorStateList(requireContext11, KeyParamsBuilder.resolveAttr(requireContext12, com.prilevio.app.R.attr.home_tab_text_color)));

                    TextView textView7 = discoverFragmentBinding.tvEvent;
                    Context requireContext13 = discoverTabFragment.requireContext();
                    Context requireContext14 = discoverTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext14, "requireContext(...)");
                    textView7.setTextColor(ContextCompat.getColorStateList(requireContext13, KeyParamsBuilder.resolveAttr(requireContext14, com.prilevio.app.R.attr.home_tab_text_color)));

                    TextView textView8 = discoverFragmentBinding.tvRanks;
                    Context requireContext15 = discoverTabFragment.requireContext();
                    Context requireContext16 = discoverTabFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext16, "requireContext(...)");
                    textView8.setTextColor(ContextCompat.getColorStateList(requireContext15, KeyParamsBuilder.resolveAttr(requireContext16, com.prilevio.app.R.attr.home_tab_text_color)));
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        // Called for every position, after the recoloring, so whatever it sets on the tabs is
        // applied last.
        discoverTabFragment.updateTabStyle(position);
    }
}
