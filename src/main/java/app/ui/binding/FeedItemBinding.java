/*
 * Inflates one fixed layout and gives typed, final access to 33 of its child views plus the root
 * frame. The static inflate method creates the view tree with no parent and looks up each child by
 * resource id in a fixed order. It stops at the first lookup that yields null and throws a
 * NullPointerException that names the missing resource. When every lookup succeeds, the views go
 * to the constructor, which only stores them, and getView hands the root frame to code that works
 * through ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import util.ViewFinder;
import app.common.base.ViewProvider;

/**
 * inflate guarantees that every field is non-null, but the constructor checks nothing, so code
 * that constructs a binding directly must supply all 34 views itself.
 */
public final class FeedItemBinding implements ViewProvider {
  /**
   * Fields are declared in alphabetical order of name. The constructor and inflate take the views
   * in lookup order instead: images one to nine, the three shapeable images, then images ten to
   * twelve. Match arguments by name, not by position.
   */
  public final ImageView imageEight;

  public final ImageView imageEleven;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageNine;

  public final ImageView imageOne;

  public final ImageView imageSeven;

  public final ImageView imageSix;

  public final ImageView imageTen;

  public final ImageView imageThree;

  public final ImageView imageTwelve;

  public final ImageView imageTwo;

  /**
   * The root view of this binding.
   */
  public final FrameLayout rootFrame;

  /**
   * Three panels, filled from the three consecutive panel lookups in inflate.
   */
  public final RelativeLayout panelOne;

  public final RelativeLayout panelThree;

  public final RelativeLayout panelTwo;

  /**
   * Six row layouts, stored in the order inflate looks them up.
   */
  public final LinearLayout rowFive;

  public final LinearLayout rowFour;

  public final LinearLayout rowOne;

  public final LinearLayout rowSix;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  /**
   * Declared as ShapeableImageView, so inflate's cast requires the views under those three ids to
   * be that widget or a subclass of it.
   */
  public final ShapeableImageView shapeImageOne;

  public final ShapeableImageView shapeImageThree;

  public final ShapeableImageView shapeImageTwo;

  /**
   * Nine text views. Like every field here, they are final and set once, so a binding cannot be
   * pointed at other views after construction.
   */
  public final TextView textEight;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textNine;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textThree;

  public final TextView textTwo;

  /**
   * Argument order follows inflate's lookup order, not the field declaration order. Swapping two
   * parameters of the same type still compiles and binds the wrong view.
   */
  public FeedItemBinding(FrameLayout rootFrame, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
      ImageView imageSeven, ImageView imageEight, ImageView imageNine,
      ShapeableImageView shapeImageOne, ShapeableImageView shapeImageTwo,
      ShapeableImageView shapeImageThree, ImageView imageTen, ImageView imageEleven,
      ImageView imageTwelve, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, RelativeLayout panelOne,
      RelativeLayout panelTwo, RelativeLayout panelThree, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine) {
    // These are plain assignments with no null or type checks, so each field is exactly the object
    // passed in.
    this.rootFrame = rootFrame;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.shapeImageOne = shapeImageOne;
    this.shapeImageTwo = shapeImageTwo;
    this.shapeImageThree = shapeImageThree;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.imageTwelve = imageTwelve;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
  }

  @Override
  public final View getView() {
    // Returns the same object that inflate cast to FrameLayout: the top of the inflated tree,
    // which inflate does not attach to any parent.
    return rootFrame;
  }

  /**
   * Each call inflates a fresh copy of the layout, so two bindings never share views. The method
   * either returns a fully populated binding or throws; it never returns a partial one.
   */
  public static FeedItemBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot set to false, inflate returns the new root itself, not
    // attached to any view group.
    View rootView_ = inflater.inflate(2131558799, null, false);
    // Placeholder only. It is read only after a break, and each break assigns it first, so the 0
    // never reaches getResourceName.
    int id = 0;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside. Code after the block therefore runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If several views are absent,
      // only the first in this order is reported; with both imageOne and textNine missing, for
      // example, the message names imageOne's resource.
      ImageView imageOne = (ImageView) ViewFinder.findChildViewById(2131362422, rootView_);
      if (imageOne == null) {
        id = 2131362422;
        break missingId;
      }
      ImageView imageTwo = (ImageView) ViewFinder.findChildViewById(2131362423, rootView_);
      if (imageTwo == null) {
        id = 2131362423;
        break missingId;
      }
      ImageView imageThree = (ImageView) ViewFinder.findChildViewById(2131362424, rootView_);
      if (imageThree == null) {
        id = 2131362424;
        break missingId;
      }
      ImageView imageFour = (ImageView) ViewFinder.findChildViewById(2131362461, rootView_);
      if (imageFour == null) {
        id = 2131362461;
        break missingId;
      }
      ImageView imageFive = (ImageView) ViewFinder.findChildViewById(2131362462, rootView_);
      if (imageFive == null) {
        id = 2131362462;
        break missingId;
      }
      ImageView imageSix = (ImageView) ViewFinder.findChildViewById(2131362463, rootView_);
      if (imageSix == null) {
        id = 2131362463;
        break missingId;
      }
      ImageView imageSeven = (ImageView) ViewFinder.findChildViewById(2131362470, rootView_);
      if (imageSeven == null) {
        id = 2131362470;
        break missingId;
      }
      ImageView imageEight = (ImageView) ViewFinder.findChildViewById(2131362471, rootView_);
      if (imageEight == null) {
        id = 2131362471;
        break missingId;
      }
      ImageView imageNine = (ImageView) ViewFinder.findChildViewById(2131362472, rootView_);
      if (imageNine == null) {
        id = 2131362472;
        break missingId;
      }
      // A view that exists under this id but has another type fails the cast with
      // ClassCastException before the null check. Only absence, not a wrong type, leads to the
      // NullPointerException below.
      ShapeableImageView shapeImageOne =
          (ShapeableImageView) ViewFinder.findChildViewById(2131362541, rootView_);
      if (shapeImageOne == null) {
        id = 2131362541;
        break missingId;
      }
      ShapeableImageView shapeImageTwo =
          (ShapeableImageView) ViewFinder.findChildViewById(2131362542, rootView_);
      if (shapeImageTwo == null) {
        id = 2131362542;
        break missingId;
      }
      ShapeableImageView shapeImageThree =
          (ShapeableImageView) ViewFinder.findChildViewById(2131362543, rootView_);
      if (shapeImageThree == null) {
        id = 2131362543;
        break missingId;
      }
      // Images ten to twelve are looked up after the shapeable images, matching their place in the
      // constructor's parameter list.
      ImageView imageTen = (ImageView) ViewFinder.findChildViewById(2131362729, rootView_);
      if (imageTen == null) {
        id = 2131362729;
        break missingId;
      }
      ImageView imageEleven = (ImageView) ViewFinder.findChildViewById(2131362730, rootView_);
      if (imageEleven == null) {
        id = 2131362730;
        break missingId;
      }
      ImageView imageTwelve = (ImageView) ViewFinder.findChildViewById(2131362731, rootView_);
      if (imageTwelve == null) {
        id = 2131362731;
        break missingId;
      }
      LinearLayout rowOne = (LinearLayout) ViewFinder.findChildViewById(2131362855, rootView_);
      if (rowOne == null) {
        id = 2131362855;
        break missingId;
      }
      LinearLayout rowTwo = (LinearLayout) ViewFinder.findChildViewById(2131362856, rootView_);
      if (rowTwo == null) {
        id = 2131362856;
        break missingId;
      }
      LinearLayout rowThree = (LinearLayout) ViewFinder.findChildViewById(2131362857, rootView_);
      if (rowThree == null) {
        id = 2131362857;
        break missingId;
      }
      LinearLayout rowFour = (LinearLayout) ViewFinder.findChildViewById(2131362954, rootView_);
      if (rowFour == null) {
        id = 2131362954;
        break missingId;
      }
      LinearLayout rowFive = (LinearLayout) ViewFinder.findChildViewById(2131362955, rootView_);
      if (rowFive == null) {
        id = 2131362955;
        break missingId;
      }
      LinearLayout rowSix = (LinearLayout) ViewFinder.findChildViewById(2131362956, rootView_);
      if (rowSix == null) {
        id = 2131362956;
        break missingId;
      }
      RelativeLayout panelOne =
          (RelativeLayout) ViewFinder.findChildViewById(2131363018, rootView_);
      if (panelOne == null) {
        id = 2131363018;
        break missingId;
      }
      RelativeLayout panelTwo =
          (RelativeLayout) ViewFinder.findChildViewById(2131363019, rootView_);
      if (panelTwo == null) {
        id = 2131363019;
        break missingId;
      }
      RelativeLayout panelThree =
          (RelativeLayout) ViewFinder.findChildViewById(2131363020, rootView_);
      if (panelThree == null) {
        id = 2131363020;
        break missingId;
      }
      // Text views come last, so a layout that lacks only textNine still performs every other
      // lookup before failing.
      TextView textOne = (TextView) ViewFinder.findChildViewById(2131363740, rootView_);
      if (textOne == null) {
        id = 2131363740;
        break missingId;
      }
      TextView textTwo = (TextView) ViewFinder.findChildViewById(2131363741, rootView_);
      if (textTwo == null) {
        id = 2131363741;
        break missingId;
      }
      TextView textThree = (TextView) ViewFinder.findChildViewById(2131363742, rootView_);
      if (textThree == null) {
        id = 2131363742;
        break missingId;
      }
      TextView textFour = (TextView) ViewFinder.findChildViewById(2131363898, rootView_);
      if (textFour == null) {
        id = 2131363898;
        break missingId;
      }
      TextView textFive = (TextView) ViewFinder.findChildViewById(2131363899, rootView_);
      if (textFive == null) {
        id = 2131363899;
        break missingId;
      }
      TextView textSix = (TextView) ViewFinder.findChildViewById(2131363900, rootView_);
      if (textSix == null) {
        id = 2131363900;
        break missingId;
      }
      TextView textSeven = (TextView) ViewFinder.findChildViewById(2131363926, rootView_);
      if (textSeven == null) {
        id = 2131363926;
        break missingId;
      }
      TextView textEight = (TextView) ViewFinder.findChildViewById(2131363927, rootView_);
      if (textEight == null) {
        id = 2131363927;
        break missingId;
      }
      TextView textNine = (TextView) ViewFinder.findChildViewById(2131363928, rootView_);
      if (textNine == null) {
        id = 2131363928;
        break missingId;
      }
      // Reached only when all 33 lookups succeed. The root cast requires the layout's top view to
      // be a FrameLayout; otherwise a ClassCastException is thrown here instead of a binding being
      // returned.
      return new FeedItemBinding((FrameLayout) rootView_, imageOne, imageTwo, imageThree, imageFour,
          imageFive, imageSix, imageSeven, imageEight, imageNine, shapeImageOne, shapeImageTwo,
          shapeImageThree, imageTen, imageEleven, imageTwelve, rowOne, rowTwo, rowThree, rowFour,
          rowFive, rowSix, panelOne, panelTwo, panelThree, textOne, textTwo, textThree, textFour,
          textFive, textSix, textSeven, textEight, textNine);
    }
    // Turns the recorded id into its full resource name so the message identifies which view the
    // layout lacks. An id unknown to the resources would make getResourceName throw instead.
    String resourceName = rootView_.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers get either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
