/*
 * Pairs a LinearLayout root with a RefreshRecyclerView passed in by the caller, since no inflate
 * method exists here; getView returns the root, and the list is reached through the recyclerView
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class RefreshBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public RefreshBinding(LinearLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
