/*
 * Inflates or wraps the event tabs layout and keeps its RelativeLayout root with the top
 * background, tab row and pager. bind resolves the three children through ViewFinder in a loop
 * over an ID table. It throws on the first absent one, then casts each result by position.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Event centre host: the theme's top background, the tab row and the pager of event lists.
 */
public final class TabHostBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView vTopBg;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabHostBinding(RelativeLayout root, ImageView vTopBg, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.vTopBg = vTopBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static TabHostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabHostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabHostBinding bind(View root) {
        // The order of this array fixes the casts below: index 0 must be the ImageView, 1 the
        // TabLayout and 2 the ViewPager2.
        int[] ids = {R.id.v_top_bg, R.id.tab_layout, R.id.view_pager};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            // With tab_layout absent the loop stops at i = 1, and view_pager is never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts rely only on positions; a view of another type under one of these IDs throws
        // ClassCastException here.
        return new TabHostBinding((RelativeLayout) root, (ImageView) views[0], (TabLayout) views[1], (ViewPager2) views[2]);
    }

    @Override
    public View getView() {
        return root;
    }
}
