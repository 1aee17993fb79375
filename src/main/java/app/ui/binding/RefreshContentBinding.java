/*
 * Binds a LinearLayout holding a RefreshRecyclerView: inflate creates the layout with no parent,
 * finds the list by R.id.recycler_view and builds the binding, and getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class RefreshContentBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public RefreshContentBinding(LinearLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  /** The layout_refresh_list layout (CpPropListFragment's list page). */
  public static RefreshContentBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.prilevio.app.R.layout.layout_refresh_list, null, false);
    // The lookup result is cast without a null check, so a layout lacking that id yields a null
    // recyclerView rather than an exception.
    return new RefreshContentBinding((LinearLayout) root,
        (RefreshRecyclerView) root.findViewById(com.prilevio.app.R.id.recycler_view));
  }
}
