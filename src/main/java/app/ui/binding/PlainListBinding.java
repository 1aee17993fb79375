/*
 * Holds a LinearLayout root and one RecyclerView that the caller supplies, since no inflate method
 * exists here; getView returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

public final class PlainListBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final RecyclerView recyclerview;

  /** ThemeFragment's name for recyclerview. */
  public final RecyclerView recyclerView;

  public PlainListBinding(LinearLayout rootView, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    // Both list names hold the one RecyclerView object.
    this.recyclerView = recyclerview;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
