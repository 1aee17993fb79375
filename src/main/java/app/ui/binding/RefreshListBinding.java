package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.common.base.ViewProvider;

/**
 * Binding with a root layout holding a refresh recycler view.
 */
public final class RefreshListBinding implements ViewProvider {

    public final LinearLayout root;
    public final RefreshRecyclerView recyclerView;

    /**
     * Stores both views as given, with no checks.
     */
    public RefreshListBinding(LinearLayout root, RefreshRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return root;
    }
}
