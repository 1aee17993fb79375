/*
 * Holds a LinearLayout root, a CheckBox and a RefreshRecyclerView supplied by the caller; it has
 * no inflate or bind method, and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Binding with a root layout, a check box and a refresh recycler view.
 */
public final class SelectableListBinding implements ViewProvider {

    public final LinearLayout root;
    public final CheckBox checkBox;
    public final RefreshRecyclerView recyclerView;

    /**
     * Stores the three views as passed, with no lookups or null checks.
     */
    public SelectableListBinding(LinearLayout root, CheckBox checkBox, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return root;
    }
}
