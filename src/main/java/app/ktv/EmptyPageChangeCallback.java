/*
 * A ViewPager2 callback whose page selection handler does nothing.
 */
package app.ktv;

import androidx.viewpager2.widget.ViewPager2;

/**
 * onPageSelected 不做任何处理的 ViewPager2 页面回调
 */
public final class EmptyPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
    }
}
