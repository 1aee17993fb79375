/*
 * Wraps one inflated layout: inflate creates it with no parent, finds a RefreshRecyclerView and an
 * ImageView, and passes them to the constructor; getView returns the RelativeLayout root, which
 * the caller must attach to show.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

public final class EmptyRefreshBinding implements ViewProvider {
  public final RelativeLayout rootView;

  public final ImageView image;

  public final RefreshRecyclerView recyclerView;

  /**
   * Parameters take recyclerView before image, the reverse of the field order; inflate passes its
   * arguments in parameter order.
   */
  public EmptyRefreshBinding(RelativeLayout rootView,
      RefreshRecyclerView recyclerView, ImageView image) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.image = image;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  /** Inflates layout fragment_room_list (no parent). */
  public static EmptyRefreshBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_room_list, null, false);
    // Neither lookup is null-checked, so a view missing from the layout leaves its field null, and
    // a root that is not a RelativeLayout throws ClassCastException.
    return new EmptyRefreshBinding((RelativeLayout) root,
        (RefreshRecyclerView) root.findViewById(R.id.recyclerView), (ImageView) root.findViewById(R.id.image));
  }
}
