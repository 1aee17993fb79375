package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;
import app.result.ItemHeaderBinding;

/**
 * Binding for a section: a nested header binding plus a list, inside a LinearLayout root.
 */
public final class SectionBinding implements ViewProvider {
  public final LinearLayout rootView;

  /**
   * A separate binding for an included header, not a plain view.
   */
  public final ItemHeaderBinding header;

  public final RecyclerView recyclerview;

  public SectionBinding(LinearLayout rootView, ItemHeaderBinding header,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerview = recyclerview;
  }

  @Override
  public final View getView() {
    return rootView;
  }
}
