/*
 * Binds a LinearLayout root and one RefreshRecyclerView; inflate builds the layout from a numeric
 * resource id with no parent, requires the list to be present, and getView returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import util.ViewFinder;

public final class RefreshOnlyBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final RefreshRecyclerView recyclerView;

  public RefreshOnlyBinding(LinearLayout rootView,
      RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  public static RefreshOnlyBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131558702, null, false);
    int id;
    // When the lookup for 2131363430 returns null, the break skips the return and the exception
    // below names that id's resource, so inflate never returns a binding with a null list.
    missingId: {
      id = 2131363430;
      RefreshRecyclerView recyclerView = (RefreshRecyclerView) ViewFinder.findView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      return new RefreshOnlyBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
