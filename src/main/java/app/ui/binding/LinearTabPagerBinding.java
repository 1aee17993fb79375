/*
 * Holds a linear root with a tab strip and a ViewPager2 as passed to the constructor; nothing here
 * links the tabs to the pager, so callers must do that, and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;

import com.google.android.material.tabs.TabLayout;

public final class LinearTabPagerBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public LinearTabPagerBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
