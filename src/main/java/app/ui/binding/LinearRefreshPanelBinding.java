/*
 * Inflates a second layout with a linear root and a required refresh list under the same child ID
 * the list binding uses, and returns the root from getView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;
import util.ViewFinder;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class LinearRefreshPanelBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final RefreshRecyclerView recyclerView;

    public LinearRefreshPanelBinding(LinearLayout rootView, RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static LinearRefreshPanelBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558625, null, false);
        // When the lookup returns null, the method throws before building the holder, so a
        // returned holder always has a non-null recyclerView; the cast to LinearLayout also fails
        // if the root type changes.
        RefreshRecyclerView recyclerView = (RefreshRecyclerView) ViewFinder.findChildViewById(2131363429, root);
        if (recyclerView == null) {
            String resourceName = root.getResources().getResourceName(2131363429);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new LinearRefreshPanelBinding((LinearLayout) root, recyclerView);
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
