package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds a RelativeLayout root to a tab strip and a ViewPager2. Linking the tabs to the pager is
 * left to the caller. Views are stored as passed.
 */
public final class TabPagerPanelBinding implements ViewProvider {
    public final RelativeLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerPanelBinding(RelativeLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
