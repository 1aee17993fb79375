package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.common.base.ViewProvider;

/**
 * View binding of the rank tabs page (layout fragment_rank_tabs, built by
 * RankTabsFragment.createBinding): the selected-tab icon, the tab row and the pager.
 */
public final class ReceiverState implements ViewProvider {
    public final ImageView icon;
    public final RelativeLayout root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    public ReceiverState(ImageView icon, RelativeLayout root, ViewPager2 viewPager, TabLayout tabLayout) {
        this.icon = icon;
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /** CallbackDispatcher kind 17's name for the pager. */
    public ViewPager2 getPager() {
        return viewPager;
    }

    @Override
    public View getView() {
        return root;
    }
}
