package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Root, a refreshable list and an image. Note the constructor takes the list before the image.
 */
public final class RefreshListBinding implements ViewProvider {
  public final RelativeLayout rootView;

  public final ImageView image;

  public final RefreshRecyclerView recyclerView;

  /**
   * Argument order (list, image) differs from field order; callers must follow this signature.
   */
  public RefreshListBinding(RelativeLayout rootView, RefreshRecyclerView recyclerView,
      ImageView image) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.image = image;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
