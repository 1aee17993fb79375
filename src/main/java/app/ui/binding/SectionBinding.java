/*
 * Binds a LinearLayout that holds a nested header binding and a RecyclerView: inflate creates the
 * layout with no parent, wraps the header view through ItemHeaderBinding.bind, finds the list, and
 * getView returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;
import app.result.ItemHeaderBinding;

public final class SectionBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final ItemHeaderBinding header;

  public final RecyclerView recyclerview;

  /** ListStateFragment's names for header and recyclerview. */
  public final ItemHeaderBinding contentBinding;
  public final RecyclerView recyclerView;

  public SectionBinding(LinearLayout rootView, ItemHeaderBinding header,
      RecyclerView recyclerview) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerview = recyclerview;
    this.contentBinding = header;
    // recyclerView differs from recyclerview only in letter case; both name the same list object.
    this.recyclerView = recyclerview;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  /** Inflates layout fragment_list_state (no parent). */
  public static SectionBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_list_state, null, false);
    // The header lookup goes straight into ItemHeaderBinding.bind, so any handling of a missing
    // header view rests on that method; the list lookup is not null-checked.
    return new SectionBinding((LinearLayout) root, ItemHeaderBinding.bind(root.findViewById(R.id.header)),
        (RecyclerView) root.findViewById(R.id.recyclerView));
  }
}
