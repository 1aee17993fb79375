/*
 * Binds a LinearLayout holding a RefreshRecyclerView: inflate creates the layout without a parent
 * and finds the list, the constructor stores both views, and getView returns the root for the
 * caller to attach.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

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

    /** Inflates layout fragment_paged_list (no parent). */
    public static RefreshSectionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_paged_list, null, false);
        // The root is cast to LinearLayout, so a different root type throws ClassCastException;
        // the lookup of R.id.recyclerView is not checked, so a missing list leaves the field null.
        return new RefreshSectionBinding((LinearLayout) root, (RefreshRecyclerView) root.findViewById(R.id.recyclerView));
    }
}
