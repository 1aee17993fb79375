/*
 * Inflates a layout whose frame root holds a pull-to-refresh list and keeps both views; getView
 * returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class FrameRefreshListBinding implements ViewProvider {
    public final FrameLayout rootView;

    public final RefreshRecyclerView recyclerView;

    public FrameRefreshListBinding(FrameLayout rootView, RefreshRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }

    /** Inflates layout fragment_room_trend (no parent). */
    public static FrameRefreshListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_room_trend, null, false);
        // Unlike the ViewFinder-based factories, no presence check runs here: findViewById returns
        // null when no child has the ID, and that null is stored in recyclerView.
        return new FrameRefreshListBinding((FrameLayout) root, (RefreshRecyclerView) root.findViewById(R.id.recyclerView));
    }
}
