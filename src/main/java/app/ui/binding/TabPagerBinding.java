package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for a RelativeLayout root containing a TabLayout and a ViewPager2. Linking the two is
 * left to the caller.
 */
public final class TabPagerBinding implements ViewProvider {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(
        @NonNull RelativeLayout root,
        @NonNull TabLayout tabs,
        @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
