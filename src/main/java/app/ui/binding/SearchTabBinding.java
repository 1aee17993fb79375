/*
 * Inflates or wraps the search page layout and exposes its input, clear icon, tab row, cancel text
 * and pager, two of them under a second field name as well. Both inflate overloads go through
 * bind, which looks the views up without checks. A view the layout lacks therefore leaves its
 * field null instead of failing here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/**
 * Views of the search page with its two result tabs (SearchFragment), layout search_tabs.
 * inputEdit is etSearch and viewPager is pager, under the names other callers use.
 */
public final class SearchTabBinding implements ViewProvider {
    public final LinearLayout root;
    public final EditText etSearch;
    public final EditText inputEdit;
    public final ImageView ivClear;
    public final TabLayout tabLayout;
    public final TextView tvCancel;
    public final ViewPager2 pager;
    public final ViewPager2 viewPager;

    /**
     * Takes six views but fills eight fields: inputEdit and viewPager come from the etSearch and
     * pager arguments. Because all fields are final, each pair always holds the same object.
     */
    public SearchTabBinding(LinearLayout root, EditText etSearch, ImageView ivClear, TabLayout tabLayout, TextView tvCancel, ViewPager2 pager) {
        this.root = root;
        this.etSearch = etSearch;
        this.inputEdit = etSearch;
        this.ivClear = ivClear;
        this.tabLayout = tabLayout;
        this.tvCancel = tvCancel;
        this.pager = pager;
        this.viewPager = pager;
    }

    public static SearchTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search_tabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchTabBinding bind(View view) {
        // Each lookup's type is inferred from the matching constructor parameter, so a view of
        // another type under that ID throws ClassCastException here.
        return new SearchTabBinding((LinearLayout) view, view.findViewById(R.id.etSearch), view.findViewById(R.id.ivClear),
                view.findViewById(R.id.tabLayout), view.findViewById(R.id.tvCancel), view.findViewById(R.id.pager));
    }

    @Override
    public View getView() {
        return root;
    }
}
