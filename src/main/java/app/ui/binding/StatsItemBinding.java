/*
 * Binds a ConstraintLayout with three ImageViews and three TextViews: inflate creates the layout
 * with no parent and passes the six lookups in order, and the constructor stores each under a
 * numbered name and a second name, so two fields share each view. getView returns the root.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.base.ViewProvider;

public final class StatsItemBinding implements ViewProvider {
  public final ConstraintLayout rootView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  /** CrystalRewardDialog's names (the views sort by id: images, then texts). */
  public final ImageView ivResultEffect;
  public final ImageView ivResultIcon;
  public final ImageView ivTitle;
  public final TextView subtitleText;
  public final TextView titleText;
  public final TextView valueText;

  /**
   * Parameters take the three images before the three texts, and the second names follow that
   * position, not the lookup id names.
   */
  public StatsItemBinding(ConstraintLayout rootView, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, TextView textView1, TextView textView2,
      TextView textView3) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.ivResultEffect = imageView1;
    this.ivResultIcon = imageView2;
    this.ivTitle = imageView3;
    this.subtitleText = textView1;
    this.titleText = textView2;
    this.valueText = textView3;
  }

  @Override
  public final View getView() {
    return rootView;
  }

  /** Inflates layout dialog_crystal_reward (no parent). */
  public static StatsItemBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_crystal_reward, null, false);
    // Trace of the mapping: tvSubtitle goes to textView1 and subtitleText, tvTitle to textView2
    // and titleText, tvValue to textView3 and valueText. Reordering these arguments still compiles
    // but swaps the views, and no lookup is null-checked.
    return new StatsItemBinding((ConstraintLayout) root, (ImageView) root.findViewById(R.id.ivResultEffect),
        (ImageView) root.findViewById(R.id.ivResultIcon), (ImageView) root.findViewById(R.id.ivTitle),
        (TextView) root.findViewById(R.id.tvSubtitle), (TextView) root.findViewById(R.id.tvTitle),
        (TextView) root.findViewById(R.id.tvValue));
  }
}
