/*
 * Inflates a layout with a linear root and one required refresh list, failing fast if the list is
 * absent, and exposes the root through ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;
import util.ViewFinder;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class LinearRefreshListBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final RefreshRecyclerView recyclerView;

    public LinearRefreshListBinding(LinearLayout rootView, RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static LinearRefreshListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558624, null, false);
        // A null result means the layout lacks the child; the ID's resource name, in
        // package:type/entry form, goes into the NullPointerException message so the failing
        // layout is easy to find.
        RefreshRecyclerView recyclerView = (RefreshRecyclerView) ViewFinder.findChildViewById(2131363429, root);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(2131363429);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LinearRefreshListBinding((LinearLayout) root, recyclerView);
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
