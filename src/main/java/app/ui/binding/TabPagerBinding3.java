/*
 * Holds the message tabs' LinearLayout root, tab strip and pager exactly as its constructor
 * receives them. Nothing here inflates or looks views up, so whatever the caller passes, null
 * included, is kept as is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.common.base.ViewProvider;

/** Binding of layout fragment_message_tabs (MessageTabsFragment): the tab strip over its pager. */
public final class TabPagerBinding3 implements ViewProvider {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding3(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getView() {
        return this.root;
    }
}
