package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * A LinearLayout root with one refreshable list, bound without any lookup or checks.
 */
public final class RefreshSectionBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public RefreshSectionBinding(LinearLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
