/*
 * A ViewPager2 callback whose page-selection handler does nothing.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }
}
