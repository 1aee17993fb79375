package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.common.base.ViewProvider;
import util.ViewFinder;

import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/**
 * Binding for a RelativeLayout root containing a TabLayout and a ViewPager2. Linking the two is
 * left to the caller.
 * Tab strip plus pager in a LinearLayout. Linking the two is left to whoever uses this binding.
 * (The second constructor.)
 */
public final class TabPagerBinding implements ViewProvider {
    @NonNull
    public final ViewGroup root;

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

    public TabPagerBinding(LinearLayout rootView, TabLayout tabLayout,
        ViewPager2 viewPager) {
        this.root = rootView;
        this.tabs = tabLayout;
        this.pager = viewPager;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_tab_pager, null, false);
        int id = R.id.tab_layout;
        TabLayout tabs = (TabLayout) ViewFinder.findChildViewById(id, root);
        if (tabs != null) {
            id = R.id.view_pager;
            ViewPager2 pager = (ViewPager2) ViewFinder.findChildViewById(id, root);
            if (pager != null) {
                return new TabPagerBinding((RelativeLayout) root, tabs, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
