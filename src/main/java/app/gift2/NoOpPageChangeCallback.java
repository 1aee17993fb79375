/*
 * Page callback whose onPageSelected does nothing, for pagers that need no reaction to selection.
 */
package app.gift2;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
    }
}
