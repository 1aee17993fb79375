/*
 * Holds references to the views of one large ConstraintLayout screen: 93 views besides the root,
 * grouped by type into numbered fields. Nothing here inflates or looks views up; a caller passes
 * every view to the constructor in a fixed order, the constructor assigns each to its field once,
 * and getView returns the root. Numbering restarts per type, so the number in a name gives only
 * that view's place among views of its type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ViewProvider;

import com.prilevio.app.widget.UserHeaderView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike the other bindings in this package the class is not final, so it can be extended; its
 * fields stay public and final.
 */
public class UserProfileBinding implements ViewProvider {
  /**
   * rootView is the top-level ConstraintLayout; the constructor does not check how the other views
   * relate to it, so they are whatever the caller passed.
   */
  public final ConstraintLayout rootView;

  /**
   * The plain image fields run imageView1 to imageView12 and are declared among the other image
   * types in one shared order; imageView4, for example, follows userHeaderView1 and precedes
   * shapeableImageView1.
   */
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  /**
   * userHeaderView1 to userHeaderView6 are scattered through the image block: 1 and 2 sit among
   * plain images, 3 to 5 come as a run after shapeableImageView8, and 6 follows
   * shapeableImageView9.
   */
  public final UserHeaderView userHeaderView1;

  public final ImageView imageView4;

  /**
   * ShapeableImageView, from the Material library, is an ImageView subclass drawn with a shape
   * appearance; ten are held, shapeableImageView1 to shapeableImageView10. Because each is an
   * ImageView, passing one into a plain imageView slot still compiles, so argument order is the
   * only thing keeping them apart.
   */
  public final ShapeableImageView shapeableImageView1;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final UserHeaderView userHeaderView2;

  public final ShapeableImageView shapeableImageView2;

  public final ShapeableImageView shapeableImageView3;

  public final ShapeableImageView shapeableImageView4;

  public final ShapeableImageView shapeableImageView5;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final ImageView imageView9;

  public final ShapeableImageView shapeableImageView6;

  public final ShapeableImageView shapeableImageView7;

  public final ShapeableImageView shapeableImageView8;

  public final UserHeaderView userHeaderView3;

  public final UserHeaderView userHeaderView4;

  public final UserHeaderView userHeaderView5;

  public final ShapeableImageView shapeableImageView9;

  public final UserHeaderView userHeaderView6;

  public final ImageView imageView10;

  public final ImageView imageView11;

  public final ShapeableImageView shapeableImageView10;

  public final ImageView imageView12;

  /**
   * The 35 LinearLayout fields form the largest group; their run is broken by frameLayout after
   * linearLayout12 and by the RelativeLayout fields, and the constructor lists parameters in this
   * same interleaved order, so a caller supplies linearLayout13 only after frameLayout.
   */
  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout linearLayout9;

  public final LinearLayout linearLayout10;

  public final LinearLayout linearLayout11;

  public final LinearLayout linearLayout12;

  /**
   * frameLayout is the only FrameLayout held, so it carries no number.
   */
  public final FrameLayout frameLayout;

  public final LinearLayout linearLayout13;

  public final LinearLayout linearLayout14;

  public final LinearLayout linearLayout15;

  /**
   * relativeLayout1 to relativeLayout6 are the RelativeLayout group: relativeLayout2 to
   * relativeLayout4 come as a run after linearLayout20, and the others stand singly after
   * linearLayout15, linearLayout26 and linearLayout32.
   */
  public final RelativeLayout relativeLayout1;

  public final LinearLayout linearLayout16;

  public final LinearLayout linearLayout17;

  public final LinearLayout linearLayout18;

  public final LinearLayout linearLayout19;

  public final LinearLayout linearLayout20;

  public final RelativeLayout relativeLayout2;

  public final RelativeLayout relativeLayout3;

  public final RelativeLayout relativeLayout4;

  public final LinearLayout linearLayout21;

  public final LinearLayout linearLayout22;

  public final LinearLayout linearLayout23;

  public final LinearLayout linearLayout24;

  public final LinearLayout linearLayout25;

  public final LinearLayout linearLayout26;

  public final RelativeLayout relativeLayout5;

  public final LinearLayout linearLayout27;

  public final LinearLayout linearLayout28;

  public final LinearLayout linearLayout29;

  public final LinearLayout linearLayout30;

  public final LinearLayout linearLayout31;

  public final LinearLayout linearLayout32;

  public final RelativeLayout relativeLayout6;

  public final LinearLayout linearLayout33;

  public final LinearLayout linearLayout34;

  public final LinearLayout linearLayout35;

  /**
   * Two RecyclerView fields follow the last LinearLayout; nothing here sets an adapter or layout
   * manager on them, so any list content comes from code that holds this binding.
   */
  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  /**
   * nestedScrollView is the single NestedScrollView, an androidx FrameLayout subclass that scrolls
   * vertically around one child.
   */
  public final NestedScrollView nestedScrollView;

  /**
   * textView1 to textView19 are the TextView group and the last typed fields before view; each
   * field is a reference to the passed view, so text set through it changes that view itself.
   */
  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  /**
   * view is typed only as View, so any kind of view fits this last slot; code needing a narrower
   * type must cast it.
   */
  public final View view;

  /**
   * The constructor takes 94 arguments in the order the fields are declared, starting with
   * rootView and ending with view. Many neighbours share a type, so swapping two LinearLayout,
   * TextView or ImageView arguments compiles and binds the wrong views; no argument is checked, so
   * a null leaves its field null for the life of the binding.
   */
  public UserProfileBinding(ConstraintLayout rootView, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, UserHeaderView userHeaderView1,
      ImageView imageView4, ShapeableImageView shapeableImageView1, ImageView imageView5,
      ImageView imageView6, UserHeaderView userHeaderView2,
      ShapeableImageView shapeableImageView2, ShapeableImageView shapeableImageView3,
      ShapeableImageView shapeableImageView4, ShapeableImageView shapeableImageView5,
      ImageView imageView7, ImageView imageView8, ImageView imageView9,
      ShapeableImageView shapeableImageView6, ShapeableImageView shapeableImageView7,
      ShapeableImageView shapeableImageView8, UserHeaderView userHeaderView3,
      UserHeaderView userHeaderView4, UserHeaderView userHeaderView5,
      ShapeableImageView shapeableImageView9, UserHeaderView userHeaderView6,
      ImageView imageView10, ImageView imageView11, ShapeableImageView shapeableImageView10,
      ImageView imageView12, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
      LinearLayout linearLayout12, FrameLayout frameLayout, LinearLayout linearLayout13,
      LinearLayout linearLayout14, LinearLayout linearLayout15, RelativeLayout relativeLayout1,
      LinearLayout linearLayout16, LinearLayout linearLayout17, LinearLayout linearLayout18,
      LinearLayout linearLayout19, LinearLayout linearLayout20, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
      LinearLayout linearLayout21, LinearLayout linearLayout22, LinearLayout linearLayout23,
      LinearLayout linearLayout24, LinearLayout linearLayout25, LinearLayout linearLayout26,
      RelativeLayout relativeLayout5, LinearLayout linearLayout27, LinearLayout linearLayout28,
      LinearLayout linearLayout29, LinearLayout linearLayout30, LinearLayout linearLayout31,
      LinearLayout linearLayout32, RelativeLayout relativeLayout6, LinearLayout linearLayout33,
      LinearLayout linearLayout34, LinearLayout linearLayout35, RecyclerView recyclerView1,
      RecyclerView recyclerView2, NestedScrollView nestedScrollView, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, TextView textView11, TextView textView12, TextView textView13,
      TextView textView14, TextView textView15, TextView textView16, TextView textView17,
      TextView textView18, TextView textView19, View view) {
    // Each line assigns one parameter to the field of the same name, keeping the 94 parameters and
    // 94 declarations in step; adding a view needs a new field, parameter and assignment together.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.userHeaderView1 = userHeaderView1;
    this.imageView4 = imageView4;
    this.shapeableImageView1 = shapeableImageView1;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.userHeaderView2 = userHeaderView2;
    this.shapeableImageView2 = shapeableImageView2;
    this.shapeableImageView3 = shapeableImageView3;
    this.shapeableImageView4 = shapeableImageView4;
    this.shapeableImageView5 = shapeableImageView5;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.shapeableImageView6 = shapeableImageView6;
    this.shapeableImageView7 = shapeableImageView7;
    this.shapeableImageView8 = shapeableImageView8;
    this.userHeaderView3 = userHeaderView3;
    this.userHeaderView4 = userHeaderView4;
    this.userHeaderView5 = userHeaderView5;
    this.shapeableImageView9 = shapeableImageView9;
    this.userHeaderView6 = userHeaderView6;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.shapeableImageView10 = shapeableImageView10;
    this.imageView12 = imageView12;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout12 = linearLayout12;
    this.frameLayout = frameLayout;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.linearLayout15 = linearLayout15;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout16 = linearLayout16;
    this.linearLayout17 = linearLayout17;
    this.linearLayout18 = linearLayout18;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.linearLayout21 = linearLayout21;
    this.linearLayout22 = linearLayout22;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout25 = linearLayout25;
    this.linearLayout26 = linearLayout26;
    this.relativeLayout5 = relativeLayout5;
    this.linearLayout27 = linearLayout27;
    this.linearLayout28 = linearLayout28;
    this.linearLayout29 = linearLayout29;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.linearLayout32 = linearLayout32;
    this.relativeLayout6 = relativeLayout6;
    this.linearLayout33 = linearLayout33;
    this.linearLayout34 = linearLayout34;
    this.linearLayout35 = linearLayout35;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.nestedScrollView = nestedScrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view = view;
  }

  /**
   * getView answers the ViewProvider call with rootView, the ConstraintLayout, not the field named
   * view.
   */
  @Override
  public final View getView() {
    return rootView;
  }
}
