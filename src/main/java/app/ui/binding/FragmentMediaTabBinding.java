/*
 * Binds the KTV media tab layout, fragment_media_tab. It holds a search field with a clear icon, a
 * share-video text, a default layout, a tab layout with its pager, a search content section with a
 * list, and an empty layout. inflate creates the layout and hands its root to bind. bind looks the
 * children up one by one, throwing NullPointerException on the first missing id, and binds the two
 * nested layouts through their own binding classes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.CommonEmptyBinding;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/**
 * Views of the KTV media tab (MediaTabFragment), layout fragment_media_tab.
 */
public final class FragmentMediaTabBinding implements ViewProvider {
    public final LinearLayout root;
    public final EditText etSearch;
    /** etSearch, under the name the keyboard listener reads it by. */
    public final EditText searchInput;
    public final ImageView ivClear;
    public final TextView tvShareVideo;
    public final LayoutDefaultBinding layoutDefault;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout lySearchContent;
    public final RecyclerView recyclerView;
    public final CommonEmptyBinding emptyLayout;

    public FragmentMediaTabBinding(LinearLayout root, EditText etSearch, ImageView ivClear, TextView tvShareVideo, LayoutDefaultBinding layoutDefault, TabLayout tabLayout, ViewPager2 viewPager, LinearLayout lySearchContent, RecyclerView recyclerView, CommonEmptyBinding emptyLayout) {
        this.root = root;
        this.etSearch = etSearch;
        this.searchInput = etSearch;
        this.ivClear = ivClear;
        this.tvShareVideo = tvShareVideo;
        this.layoutDefault = layoutDefault;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.lySearchContent = lySearchContent;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }

    public static FragmentMediaTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMediaTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the root take layout params from the parent. addView attaches
        // it, and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_media_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentMediaTabBinding bind(View view) {
        EditText etSearch = view.findViewById(R.id.etSearch);
        if (etSearch == null) throw missing(view, R.id.etSearch);
        ImageView ivClear = view.findViewById(R.id.ivClear);
        if (ivClear == null) throw missing(view, R.id.ivClear);
        TextView tvShareVideo = view.findViewById(R.id.tvShareVideo);
        if (tvShareVideo == null) throw missing(view, R.id.tvShareVideo);
        // layoutDefault is an included layout. Its root is found here as a plain View and checked,
        // and LayoutDefaultBinding.bind then resolves the children inside it.
        View layoutDefaultView = view.findViewById(R.id.layoutDefault);
        if (layoutDefaultView == null) throw missing(view, R.id.layoutDefault);
        LayoutDefaultBinding layoutDefault = LayoutDefaultBinding.bind(layoutDefaultView);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        if (tabLayout == null) throw missing(view, R.id.tabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.viewPager);
        if (viewPager == null) throw missing(view, R.id.viewPager);
        LinearLayout lySearchContent = view.findViewById(R.id.lySearchContent);
        if (lySearchContent == null) throw missing(view, R.id.lySearchContent);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView == null) throw missing(view, R.id.recyclerView);
        // emptyLayout is handled the same way through CommonEmptyBinding.bind. Its check comes
        // after recyclerView, so with several ids missing the message names the earliest in this
        // sequence, for example tabLayout before emptyLayout.
        View emptyLayoutView = view.findViewById(R.id.emptyLayout);
        if (emptyLayoutView == null) throw missing(view, R.id.emptyLayout);
        CommonEmptyBinding emptyLayout = CommonEmptyBinding.bind(emptyLayoutView);
        // Reached only after all nine lookups pass. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentMediaTabBinding((LinearLayout) view, etSearch, ivClear, tvShareVideo, layoutDefault, tabLayout, viewPager, lySearchContent, recyclerView, emptyLayout);
    }

    /**
     * Returned rather than thrown, so each check reads throw missing(...) and the compiler sees
     * that branch end. The message carries the id's resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
