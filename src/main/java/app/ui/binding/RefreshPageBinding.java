/*
 * Pairs a RelativeLayout root with a RefreshRecyclerView supplied by the caller, as no inflate
 * method exists here; getView returns that RelativeLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class RefreshPageBinding implements ViewProvider {
  public final RelativeLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public RefreshPageBinding(RelativeLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
