/*
 * Inflates the fragment_video_list layout with no parent and keeps its LinearLayout root and the
 * RefreshRecyclerView inside it; getView returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.common.base.ViewProvider;

/**
 * Binding with a root layout holding a refresh recycler view.
 */
public final class PagedListBinding implements ViewProvider {

    public final LinearLayout root;
    public final RefreshRecyclerView recyclerView;

    public PagedListBinding(LinearLayout root, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return root;
    }

    /** Inflates layout fragment_video_list (no parent). */
    public static PagedListBinding inflate(LayoutInflater inflater) {
        // There is no missing-view check: if recyclerView is absent the field holds null, and the
        // root cast assumes a LinearLayout.
        View root = inflater.inflate(R.layout.fragment_video_list, null, false);
        return new PagedListBinding((LinearLayout) root, (RefreshRecyclerView) root.findViewById(R.id.recyclerView));
    }
}
