package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.common.base.ViewProvider;

/**
 * Views of the level pager (layout fragment_level_pager): back button, the level tabs and their pages, in
 * NobilityTabsFragment's constructor order.
 */
public final class LevelPagerBinding implements ViewProvider {
    public final ImageView ivBack;
    public final RelativeLayout rootView;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public LevelPagerBinding(ImageView ivBack, RelativeLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.ivBack = ivBack;
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
