package app.home;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import theme.ColorDefaults;
import app.params.KeyParamsBuilder;
import decoder.BitmapDecoderBase;
import app.ui.binding.DiscoverFragmentBinding;

/**
 * Recolours the four tab labels whenever the pager moves, then lets the fragment apply its own
 * per-position style.
 */
public final class HomePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public HomePageChangeCallback(DiscoverTabFragment discoverTabFragment) {
        this.fragment = discoverTabFragment;
    }
    public final DiscoverTabFragment fragment;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        DiscoverTabFragment discoverTabFragment = fragment;
        
        // Page 3 forces one fixed colour list on all four tabs instead of the themed colours used
        // on other pages.
        if (position == 3) {
            discoverTabFragment.getClass();
            try {
                DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                discoverFragmentBinding.tab1.setTextColor(K.j_2.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tab2.setTextColor(K.j_2.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tab3.setTextColor(K.j_2.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
                discoverFragmentBinding.tab4.setTextColor(K.j_2.getColorStateList(discoverTabFragment.requireContext(), 2131101012));
            } catch (Throwable th) {
                fb.e_2.h(th);
            }
        } else {
            discoverTabFragment.getClass();
            try {
                // A positive id takes the theme path; otherwise every tab falls back to the colour
                // resolved from a theme attribute.
                if (android.support.v4.media.session.b_2.o().getId() > 0) {
                    DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                    BitmapDecoderBase.applyTheme(discoverFragmentBinding);
                } else {
                    DiscoverFragmentBinding discoverFragmentBinding = (DiscoverFragmentBinding) discoverTabFragment.getBinding();
                    TextView textView5 = discoverFragmentBinding.tab1;
                    Context requireContext9 = discoverTabFragment.requireContext();
                    La.e_2 lazy = ColorDefaults.defaultColor;
                    Context requireContext10 = discoverTabFragment.requireContext();
                    Za.j_2.e(requireContext10, "requireContext(...)");
                    textView5.setTextColor(K.j_2.getColorStateList(requireContext9, KeyParamsBuilder.resolveAttr(requireContext10, 2130970223)));

                    TextView textView6 = discoverFragmentBinding.tab2;
                    Context requireContext11 = discoverTabFragment.requireContext();
                    Context requireContext12 = discoverTabFragment.requireContext();
                    Za.j_2.e(requireContext12, "requireContext(...)");
                    textView6.setTextColor(K.j_2.getColorStateList(requireContext11, KeyParamsBuilder.resolveAttr(requireContext12, 2130970223)));

                    TextView textView7 = discoverFragmentBinding.tab3;
                    Context requireContext13 = discoverTabFragment.requireContext();
                    Context requireContext14 = discoverTabFragment.requireContext();
                    Za.j_2.e(requireContext14, "requireContext(...)");
                    textView7.setTextColor(K.j_2.getColorStateList(requireContext13, KeyParamsBuilder.resolveAttr(requireContext14, 2130970223)));

                    TextView textView8 = discoverFragmentBinding.tab4;
                    Context requireContext15 = discoverTabFragment.requireContext();
                    Context requireContext16 = discoverTabFragment.requireContext();
                    Za.j_2.e(requireContext16, "requireContext(...)");
                    textView8.setTextColor(K.j_2.getColorStateList(requireContext15, KeyParamsBuilder.resolveAttr(requireContext16, 2130970223)));
                }
            } catch (Throwable th) {
                // Colouring failures are passed to the handler only, so the style update below
                // still runs.
                fb.e_2.h(th);
            }
        }
        // Runs after the recolouring on every page change, so whatever the fragment applies here
        // wins over the colours set above.
        discoverTabFragment.updateTabStyle(position);
    }
}
