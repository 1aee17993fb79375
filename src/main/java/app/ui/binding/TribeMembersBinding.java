/*
 * Wraps layout fragment_tribe_members, a member list with a search box. inflate creates the root,
 * bind finds the search field, the clear icon and the refresh list, and getRoot and getView both
 * return the same LinearLayout root. The checks in bind run in field order, so a layout lacking
 * several of these views reports et_search before iv_clear before recycler_view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Views of layout fragment_tribe_members. The member list of a tribe group with its search box (TribeMembersFragment).
 */
public final class TribeMembersBinding implements ViewProvider {
    public final LinearLayout root;
    public final EditText etSearch;
    public final ImageView ivClear;
    public final RefreshRecyclerView recyclerView;

    public TribeMembersBinding(LinearLayout root, EditText etSearch, ImageView ivClear, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.recyclerView = recyclerView;
    }

    public static TribeMembersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate keeps the returned view as the layout root rather than parent.
     * Attaching is done afterwards with addView, so parent must be non-null when attachToParent is
     * true.
     */
    public static TribeMembersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_tribe_members, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static TribeMembersBinding bind(View view) {
        EditText etSearch = view.findViewById(R.id.et_search);
        if (etSearch == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.et_search));
        ImageView ivClear = view.findViewById(R.id.iv_clear);
        if (ivClear == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_clear));
        RefreshRecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view));
        // The root itself is cast to LinearLayout, so a layout whose top view is another type
        // fails here with ClassCastException rather than with the missing-view message.
        return new TribeMembersBinding((LinearLayout) view, etSearch, ivClear, recyclerView);
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
