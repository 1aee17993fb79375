/*
 * Inflates one layout and collects typed references to its views, throwing a NullPointerException
 * that names the first required view it cannot find. The static inflate method builds the view
 * tree and finds the content container on the root. It then walks a fixed chain of child lookups
 * under that container, passes every found child to a ContentBinding2, and last finds a sliding
 * panel and a footer view on the root. The resulting PlayerBinding keeps the root, that
 * ContentBinding2, the panel and the footer in final fields, and getView exposes the root through
 * ViewProvider. Two int variables hold the ID of the current lookup, so the error path can name
 * whichever view was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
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
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import util.ViewFinder;

/**
 * Holds the views of one inflated layout in final fields that never change after construction.
 * Instances come from inflate, which returns one only when every required view was found, or from
 * the public constructor, which takes whatever references it is given. Callers reach the nested
 * views through content and the root through getView.
 */
public final class PlayerBinding implements ViewProvider {
  /**
   * Root of the inflated tree and the same object getView returns. inflate casts the inflated root
   * to RelativeLayout, so the layout's top element must be a RelativeLayout or a subclass.
   * Otherwise inflate throws ClassCastException at its return statement, after every lookup has
   * already passed.
   */
  public final RelativeLayout rootView;

  /**
   * Typed references to the views nested under the content container. inflate builds it only after
   * every child lookup in its chain has returned non-null, so when it comes from inflate, none of
   * the references handed to its constructor is null.
   */
  public final ContentBinding2 content;

  /**
   * Found on the root view itself, not under the content container. It is looked up after the
   * ContentBinding2 is built, so a layout that lacks both a content child and this panel reports
   * the content child.
   */
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * Kept as a plain View with no cast, so any view class under its ID is accepted. It is found on
   * the root and is the last view inflate checks; if it is absent, the error names its own ID
   * through the root-level error path.
   */
  public final View viewVolumeStatusFooter;

  /**
   * Stores the four references as given, with no null checks. inflate passes only references it
   * has already compared with null, but a direct caller can pass null, and code that later reads
   * these fields would then see null.
   */
  public PlayerBinding(
      RelativeLayout rootView,
      ContentBinding2 content,
      SlidingUpPanelLayout slidingPanel,
      View viewVolumeStatusFooter) {
    // Plain field assignments only; no view is measured, attached or changed here.
    this.rootView = rootView;
    this.content = content;
    this.slidingPanel = slidingPanel;
    this.viewVolumeStatusFooter = viewVolumeStatusFooter;
  }

  /**
   * Builds a binding in one pass and either returns it complete or throws. The steps run in a
   * fixed order: inflate the tree, find the content container on the root, find each required
   * child under it, build the ContentBinding2, then find the panel and the footer on the root. The
   * first lookup that returns null ends the pass, so later views are never looked up. Nothing here
   * catches the NullPointerException; it reaches the caller, and no binding is returned.
   */
  public static PlayerBinding inflate(LayoutInflater inflater) {
    final LayoutInflater layoutInflater = inflater;
    // A null parent with attachToRoot false makes the returned view the inflated root itself, not
    // attached to any hierarchy, so attaching it is left to the caller. Without a parent, the
    // layout parameters declared on the root element are not applied, because there is no parent
    // layout to build them for.
    final View view = layoutInflater.inflate(2131558596, null, false);
    // id holds the ID of the latest lookup made on the root view, and the error path after the
    // labeled block reads it. It is therefore reassigned before each root-level lookup. Without
    // that, a missing panel would be reported under the content container's ID.
    int id = 2131362864;
    // The container is fetched as a plain View, so no cast happens before the null check. It is
    // cast to ConstraintLayout only when the ContentBinding2 is built, after all of its children
    // have been found.
    final View content = ViewFinder.findView(id, view);
    // Leaving this block reports the missing view of the root layout
    missing:
    {
      // When the container is null, control skips the whole labeled block and falls to the
      // root-level error below, where id still holds 2131362864. That path reaches the resources
      // through view rather than content because content is null there.
      if (content != null) {
        // childId plays the role of id for lookups under the container. Each lookup first writes
        // its ID here, so when one fails, the error at the end of this block reads exactly the ID
        // that returned null. For example, if this first lookup succeeds and the next returns
        // null, childId is 2131362440 and the message names that view.
        int childId = 2131362421;
        // The cast runs before the null check. A null result passes the cast and is reported as
        // missing, but a view of some other class under this ID throws ClassCastException instead
        // of the missing-view error.
        final ImageView img_cast = (ImageView) ViewFinder.findView(childId, content);
        if (img_cast != null) {
          childId = 2131362440;
          // Each lookup from here on runs only if all earlier ones succeeded, so the order of
          // these blocks is the order in which gaps are found. The child lookups run in ascending
          // ID order, from 2131362421 up to 2131364122. In a layout with several gaps, that order
          // decides which one is reported.
          final ImageView img_close = (ImageView) ViewFinder.findView(childId, content);
          if (img_close != null) {
            childId = 2131362445;
            // Each successful lookup opens one more nested if, so the code for the next view sits
            // inside every earlier check. The closing braces further down unwind the whole chain
            // to the child error at the end of the block.
            final ImageView img_comment = (ImageView) ViewFinder.findView(childId, content);
            if (img_comment != null) {
              childId = 2131362455;
              // Cast to UserHeaderView rather than ImageView, so the element under this ID must be
              // that widget class or a subclass of it. A plain ImageView here makes inflate throw
              // ClassCastException.
              final UserHeaderView img_comment_user_avatar = (UserHeaderView) ViewFinder.findView(childId, content);
              if (img_comment_user_avatar != null) {
                childId = 2131362460;
                // Lookups do not depend on one another's results; only the null checks link them,
                // and the avatar found just above plays no part in finding this view.
                final ImageView img_comment_user_avatar_effect = (ImageView) ViewFinder.findView(childId, content);
                if (img_comment_user_avatar_effect != null) {
                  childId = 2131362474;
                  // ShapeableImageView comes from the Material Components library. As with every
                  // cast in this chain, the element's class must be this class or extend it.
                  final ShapeableImageView img_comment_user_share = (ShapeableImageView) ViewFinder.findView(childId, content);
                  if (img_comment_user_share != null) {
                    childId = 2131362475;
                    final ImageView img_comment_voice = (ImageView) ViewFinder.findView(childId, content);
                    if (img_comment_voice != null) {
                      childId = 2131362514;
                      final ImageView img_cover = (ImageView) ViewFinder.findView(childId, content);
                      if (img_cover != null) {
                        childId = 2131362540;
                        // A second UserHeaderView. Two elements of the same class are told apart
                        // only by their IDs, so giving both the same ID in the layout would make
                        // both lookups return the same view.
                        final UserHeaderView img_feed_user_avatar = (UserHeaderView) ViewFinder.findView(childId, content);
                        if (img_feed_user_avatar != null) {
                          childId = 2131362541;
                          final ShapeableImageView img_gift_background = (ShapeableImageView) ViewFinder.findView(childId, content);
                          if (img_gift_background != null) {
                            childId = 2131362542;
                            // img_gift_background, img_gift_background_content and
                            // img_gift_background_icon are three separate required views. Finding
                            // one says nothing about the others, and each is reported under its
                            // own ID if it is absent.
                            final ShapeableImageView img_gift_background_content = (ShapeableImageView) ViewFinder.findView(childId, content);
                            if (img_gift_background_content != null) {
                              childId = 2131362543;
                              final ShapeableImageView img_gift_background_icon = (ShapeableImageView) ViewFinder.findView(childId, content);
                              if (img_gift_background_icon != null) {
                                childId = 2131362544;
                                final ShapeableImageView img_gift_list_background = (ShapeableImageView) ViewFinder.findView(childId, content);
                                if (img_gift_list_background != null) {
                                  childId = 2131362562;
                                  // The numbered names from here on are used as they stand. These
                                  // views reach ContentBinding2 by argument position, so what
                                  // matters is where each one sits in the constructor call further
                                  // down, not the digit in its name.
                                  final ImageView imageView1 = (ImageView) ViewFinder.findView(childId, content);
                                  if (imageView1 != null) {
                                    childId = 2131362563;
                                    final ImageView imageView2 = (ImageView) ViewFinder.findView(childId, content);
                                    if (imageView2 != null) {
                                      childId = 2131362570;
                                      final ImageView imageView3 = (ImageView) ViewFinder.findView(childId, content);
                                      if (imageView3 != null) {
                                        childId = 2131362630;
                                        // shapeableImageView1 to shapeableImageView3 share a
                                        // class, so the compiler cannot catch two of them being
                                        // swapped in the constructor call. Their order there has
                                        // to follow the order in which they are found here.
                                        final ShapeableImageView shapeableImageView1 = (ShapeableImageView) ViewFinder.findView(childId, content);
                                        if (shapeableImageView1 != null) {
                                          childId = 2131362631;
                                          final ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findView(childId, content);
                                          if (shapeableImageView2 != null) {
                                            childId = 2131362632;
                                            final ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewFinder.findView(childId, content);
                                            if (shapeableImageView3 != null) {
                                              childId = 2131362645;
                                              // userHeaderView1 to userHeaderView4 follow the same
                                              // cast rule as the avatar views above.
                                              // userHeaderView4 is found after shapeableImageView4
                                              // because the chain goes by ascending ID, not by
                                              // name.
                                              final UserHeaderView userHeaderView1 = (UserHeaderView) ViewFinder.findView(childId, content);
                                              if (userHeaderView1 != null) {
                                                childId = 2131362648;
                                                final UserHeaderView userHeaderView2 = (UserHeaderView) ViewFinder.findView(childId, content);
                                                if (userHeaderView2 != null) {
                                                  childId = 2131362650;
                                                  final UserHeaderView userHeaderView3 = (UserHeaderView) ViewFinder.findView(childId, content);
                                                  if (userHeaderView3 != null) {
                                                    childId = 2131362657;
                                                    final ShapeableImageView shapeableImageView4 = (ShapeableImageView) ViewFinder.findView(childId, content);
                                                    if (shapeableImageView4 != null) {
                                                      childId = 2131362667;
                                                      final UserHeaderView userHeaderView4 = (UserHeaderView) ViewFinder.findView(childId, content);
                                                      if (userHeaderView4 != null) {
                                                        childId = 2131362672;
                                                        final ImageView imageView4 = (ImageView) ViewFinder.findView(childId, content);
                                                        if (imageView4 != null) {
                                                          childId = 2131362688;
                                                          final ImageView imageView5 = (ImageView) ViewFinder.findView(childId, content);
                                                          if (imageView5 != null) {
                                                            // Required, but not kept in the binding
                                                            childId = 2131362699;
                                                            // The cast stays even though the result is only
                                                            // compared with null, so this element must still be
                                                            // an ImageView or a subclass. If it is null, childId
                                                            // is 2131362699 and the error names it.
                                                            if ((ImageView) ViewFinder.findView(childId, content) != null) {
                                                              childId = 2131362709;
                                                              // Stored lookups resume here. childId is reassigned
                                                              // first, so a failure at this step is not blamed on
                                                              // the view checked just before it.
                                                              final ShapeableImageView shapeableImageView5 = (ShapeableImageView) ViewFinder.findView(childId, content);
                                                              if (shapeableImageView5 != null) {
                                                                childId = 2131362728;
                                                                final ImageView imageView6 = (ImageView) ViewFinder.findView(childId, content);
                                                                if (imageView6 != null) {
                                                                  childId = 2131362804;
                                                                  // A run of LinearLayout lookups starts here. The
                                                                  // cast accepts subclasses of LinearLayout, but a
                                                                  // RelativeLayout or ConstraintLayout under one of
                                                                  // these IDs throws ClassCastException.
                                                                  final LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                  if (linearLayout1 != null) {
                                                                    childId = 2131362806;
                                                                    final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                    if (linearLayout2 != null) {
                                                                      childId = 2131362808;
                                                                      final LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                      if (linearLayout3 != null) {
                                                                        childId = 2131362815;
                                                                        final LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                        if (linearLayout4 != null) {
                                                                          childId = 2131362819;
                                                                          final LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                          if (linearLayout5 != null) {
                                                                            childId = 2131362843;
                                                                            final LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                            if (linearLayout6 != null) {
                                                                              childId = 2131362845;
                                                                              final LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                              if (linearLayout7 != null) {
                                                                                childId = 2131362863;
                                                                                final LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                if (linearLayout8 != null) {
                                                                                  childId = 2131362865;
                                                                                  // Checked for presence and class but given no
                                                                                  // variable, like the ImageView check further up. If
                                                                                  // it is absent, the chain still stops here and the
                                                                                  // error names 2131362865.
                                                                                  if ((LinearLayout) ViewFinder.findView(childId, content) != null) {
                                                                                    childId = 2131362868;
                                                                                    final LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                    if (linearLayout9 != null) {
                                                                                      childId = 2131362883;
                                                                                      final LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                      if (linearLayout10 != null) {
                                                                                        childId = 2131362896;
                                                                                        final LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                        if (linearLayout11 != null) {
                                                                                          childId = 2131362902;
                                                                                          final LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                          if (linearLayout12 != null) {
                                                                                            childId = 2131362915;
                                                                                            // No field depends on this element, yet a layout
                                                                                            // without it still makes inflate throw, and the
                                                                                            // message names 2131362915.
                                                                                            if ((LinearLayout) ViewFinder.findView(childId, content) != null) {
                                                                                              childId = 2131362931;
                                                                                              // The chain's only FrameLayout. It reaches
                                                                                              // ContentBinding2 between linearLayout12 and
                                                                                              // linearLayout13, matching its place in this lookup
                                                                                              // order.
                                                                                              final FrameLayout frameLayout = (FrameLayout) ViewFinder.findView(childId, content);
                                                                                              if (frameLayout != null) {
                                                                                                childId = 2131362947;
                                                                                                final LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                if (linearLayout13 != null) {
                                                                                                  childId = 2131362949;
                                                                                                  final LinearLayout linearLayout14 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                  if (linearLayout14 != null) {
                                                                                                    childId = 2131362964;
                                                                                                    final LinearLayout linearLayout15 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                    if (linearLayout15 != null) {
                                                                                                      childId = 2131362965;
                                                                                                      // RelativeLayout lookups are mixed in with the
                                                                                                      // LinearLayout ones because the chain follows
                                                                                                      // ascending IDs, not view class. relativeLayout1
                                                                                                      // through relativeLayout6 keep the same mixing in
                                                                                                      // the constructor call.
                                                                                                      final RelativeLayout relativeLayout1 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                      if (relativeLayout1 != null) {
                                                                                                        childId = 2131362966;
                                                                                                        final LinearLayout linearLayout16 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                        if (linearLayout16 != null) {
                                                                                                          childId = 2131362987;
                                                                                                          final LinearLayout linearLayout17 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                          if (linearLayout17 != null) {
                                                                                                            childId = 2131362994;
                                                                                                            final LinearLayout linearLayout18 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                            if (linearLayout18 != null) {
                                                                                                              childId = 2131362995;
                                                                                                              final LinearLayout linearLayout19 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                              if (linearLayout19 != null) {
                                                                                                                childId = 2131363017;
                                                                                                                final LinearLayout linearLayout20 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                if (linearLayout20 != null) {
                                                                                                                  childId = 2131363018;
                                                                                                                  // relativeLayout2 to relativeLayout4 have the
                                                                                                                  // consecutive IDs 2131363018 to 2131363020, and they
                                                                                                                  // are passed to ContentBinding2 side by side.
                                                                                                                  final RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                                  if (relativeLayout2 != null) {
                                                                                                                    childId = 2131363019;
                                                                                                                    final RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                                    if (relativeLayout3 != null) {
                                                                                                                      childId = 2131363020;
                                                                                                                      final RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                                      if (relativeLayout4 != null) {
                                                                                                                        childId = 2131363025;
                                                                                                                        final LinearLayout linearLayout21 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                        if (linearLayout21 != null) {
                                                                                                                          childId = 2131363035;
                                                                                                                          final LinearLayout linearLayout22 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                          if (linearLayout22 != null) {
                                                                                                                            childId = 2131363036;
                                                                                                                            final LinearLayout linearLayout23 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                            if (linearLayout23 != null) {
                                                                                                                              childId = 2131363037;
                                                                                                                              final LinearLayout linearLayout24 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                              if (linearLayout24 != null) {
                                                                                                                                childId = 2131363038;
                                                                                                                                final LinearLayout linearLayout25 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                if (linearLayout25 != null) {
                                                                                                                                  childId = 2131363039;
                                                                                                                                  final LinearLayout linearLayout26 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                  if (linearLayout26 != null) {
                                                                                                                                    childId = 2131363041;
                                                                                                                                    final RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                                                    if (relativeLayout5 != null) {
                                                                                                                                      childId = 2131363052;
                                                                                                                                      // A LinearLayout checked only for presence, between
                                                                                                                                      // relativeLayout5 and linearLayout27. Nothing after
                                                                                                                                      // this point is looked up unless this view exists.
                                                                                                                                      if ((LinearLayout) ViewFinder.findView(childId, content) != null) {
                                                                                                                                        childId = 2131363062;
                                                                                                                                        final LinearLayout linearLayout27 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                        if (linearLayout27 != null) {
                                                                                                                                          childId = 2131363063;
                                                                                                                                          final LinearLayout linearLayout28 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                          if (linearLayout28 != null) {
                                                                                                                                            childId = 2131363066;
                                                                                                                                            final LinearLayout linearLayout29 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                            if (linearLayout29 != null) {
                                                                                                                                              childId = 2131363071;
                                                                                                                                              final LinearLayout linearLayout30 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                              if (linearLayout30 != null) {
                                                                                                                                                childId = 2131363087;
                                                                                                                                                // A ConstraintLayout that must exist but is not
                                                                                                                                                // kept. Because the check casts, the element must be
                                                                                                                                                // a ConstraintLayout or a subclass; if it is absent,
                                                                                                                                                // the error names 2131363087.
                                                                                                                                                if ((ConstraintLayout) ViewFinder.findView(childId, content) != null) {
                                                                                                                                                  childId = 2131363090;
                                                                                                                                                  // A LinearLayout checked only for presence. If both
                                                                                                                                                  // it and the ShapeableImageView checked two lookups
                                                                                                                                                  // later are absent, only 2131363090 is reported,
                                                                                                                                                  // because the chain stops at the first gap.
                                                                                                                                                  if ((LinearLayout) ViewFinder.findView(childId, content) != null) {
                                                                                                                                                    childId = 2131363091;
                                                                                                                                                    final LinearLayout linearLayout31 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                                    if (linearLayout31 != null) {
                                                                                                                                                      childId = 2131363110;
                                                                                                                                                      // ShapeableImageView checked for presence with no
                                                                                                                                                      // variable. It is the last check in the chain that
                                                                                                                                                      // keeps no reference; every lookup after it is
                                                                                                                                                      // stored and passed on.
                                                                                                                                                      if ((ShapeableImageView) ViewFinder.findView(childId, content) != null) {
                                                                                                                                                        childId = 2131363114;
                                                                                                                                                        final LinearLayout linearLayout32 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                                        if (linearLayout32 != null) {
                                                                                                                                                          childId = 2131363117;
                                                                                                                                                          final RelativeLayout relativeLayout6 = (RelativeLayout) ViewFinder.findView(childId, content);
                                                                                                                                                          if (relativeLayout6 != null) {
                                                                                                                                                            childId = 2131363119;
                                                                                                                                                            final LinearLayout linearLayout33 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                                            if (linearLayout33 != null) {
                                                                                                                                                              childId = 2131363120;
                                                                                                                                                              final LinearLayout linearLayout34 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                                              if (linearLayout34 != null) {
                                                                                                                                                                childId = 2131363125;
                                                                                                                                                                final LinearLayout linearLayout35 = (LinearLayout) ViewFinder.findView(childId, content);
                                                                                                                                                                if (linearLayout35 != null) {
                                                                                                                                                                  childId = 2131363482;
                                                                                                                                                                  // An AndroidX RecyclerView. The code here only finds
                                                                                                                                                                  // it and sets no adapter or layout manager on it.
                                                                                                                                                                  final RecyclerView rycUserList = (RecyclerView) ViewFinder.findView(childId, content);
                                                                                                                                                                  if (rycUserList != null) {
                                                                                                                                                                    childId = 2131363487;
                                                                                                                                                                    final RecyclerView rycUserLiveWishList = (RecyclerView) ViewFinder.findView(childId, content);
                                                                                                                                                                    if (rycUserLiveWishList != null) {
                                                                                                                                                                      childId = 2131363518;
                                                                                                                                                                      // Cast to NestedScrollView, the AndroidX scrolling
                                                                                                                                                                      // container. A plain ScrollView under this ID throws
                                                                                                                                                                      // ClassCastException, because ScrollView is not a
                                                                                                                                                                      // superclass of NestedScrollView.
                                                                                                                                                                      final NestedScrollView scrollView = (NestedScrollView) ViewFinder.findView(childId, content);
                                                                                                                                                                      if (scrollView != null) {
                                                                                                                                                                        childId = 2131363712;
                                                                                                                                                                        // TextView lookups fill the rest of the chain. The
                                                                                                                                                                        // cast accepts subclasses such as Button or
                                                                                                                                                                        // EditText, so the element's class can vary as long
                                                                                                                                                                        // as it extends TextView.
                                                                                                                                                                        final TextView title_view = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                        if (title_view != null) {
                                                                                                                                                                          childId = 2131363754;
                                                                                                                                                                          final TextView tvBattleProgress = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                          if (tvBattleProgress != null) {
                                                                                                                                                                            childId = 2131363813;
                                                                                                                                                                            // tvCoin and tvCoins have distinct IDs and are
                                                                                                                                                                            // looked up one after the other; both must exist for
                                                                                                                                                                            // inflate to return.
                                                                                                                                                                            final TextView tvCoin = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                            if (tvCoin != null) {
                                                                                                                                                                              childId = 2131363816;
                                                                                                                                                                              final TextView tvCoins = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                              if (tvCoins != null) {
                                                                                                                                                                                childId = 2131363818;
                                                                                                                                                                                final TextView tvDiamond = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                if (tvDiamond != null) {
                                                                                                                                                                                  childId = 2131363824;
                                                                                                                                                                                  final TextView tvGiftMessage = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                  if (tvGiftMessage != null) {
                                                                                                                                                                                    childId = 2131363837;
                                                                                                                                                                                    final TextView tvGiftUserName = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                    if (tvGiftUserName != null) {
                                                                                                                                                                                      childId = 2131363839;
                                                                                                                                                                                      final TextView tvGiftUserNameTwo = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                      if (tvGiftUserNameTwo != null) {
                                                                                                                                                                                        childId = 2131363897;
                                                                                                                                                                                        // tvGiftUserNameTwp and tvGiftUserNameTwo are
                                                                                                                                                                                        // separate lookups under different IDs. Both are
                                                                                                                                                                                        // required and both are passed to ContentBinding2,
                                                                                                                                                                                        // next to each other.
                                                                                                                                                                                        final TextView tvGiftUserNameTwp = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                        if (tvGiftUserNameTwp != null) {
                                                                                                                                                                                          childId = 2131363929;
                                                                                                                                                                                          final TextView tvGoalType = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                          if (tvGoalType != null) {
                                                                                                                                                                                            childId = 2131363930;
                                                                                                                                                                                            final TextView tvOnlineUserCount = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                            if (tvOnlineUserCount != null) {
                                                                                                                                                                                              childId = 2131363931;
                                                                                                                                                                                              // tvReactOne, tvReactThree and tvReactTwo are found
                                                                                                                                                                                              // in this order because the chain sorts by ID. The
                                                                                                                                                                                              // constructor call passes them in the same order, so
                                                                                                                                                                                              // their position there, not their names, decides
                                                                                                                                                                                              // which parameter each one fills.
                                                                                                                                                                                              final TextView tvReactOne = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                              if (tvReactOne != null) {
                                                                                                                                                                                                childId = 2131363952;
                                                                                                                                                                                                final TextView tvReactThree = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                if (tvReactThree != null) {
                                                                                                                                                                                                  childId = 2131363955;
                                                                                                                                                                                                  final TextView tvReactTwo = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                  if (tvReactTwo != null) {
                                                                                                                                                                                                    childId = 2131363957;
                                                                                                                                                                                                    final TextView tvUserName = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                    if (tvUserName != null) {
                                                                                                                                                                                                      childId = 2131363958;
                                                                                                                                                                                                      final TextView txt_channel_userName = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                      if (txt_channel_userName != null) {
                                                                                                                                                                                                        childId = 2131363962;
                                                                                                                                                                                                        // txtgoldEarn, txtgoldEarnOne and txtgoldEarnTwo are
                                                                                                                                                                                                        // used with the names as they stand and passed in
                                                                                                                                                                                                        // that order. The last of them is found under
                                                                                                                                                                                                        // 2131364033.
                                                                                                                                                                                                        final TextView txtgoldEarn = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                        if (txtgoldEarn != null) {
                                                                                                                                                                                                          childId = 2131363970;
                                                                                                                                                                                                          final TextView txtgoldEarnOne = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                          if (txtgoldEarnOne != null) {
                                                                                                                                                                                                            childId = 2131364033;
                                                                                                                                                                                                            final TextView txtgoldEarnTwo = (TextView) ViewFinder.findView(childId, content);
                                                                                                                                                                                                            if (txtgoldEarnTwo != null) {
                                                                                                                                                                                                              childId = 2131364122;
                                                                                                                                                                                                              // The last child lookup, kept as a plain View with
                                                                                                                                                                                                              // no cast, so any class is accepted. Once it
                                                                                                                                                                                                              // succeeds, every child lookup in the chain has
                                                                                                                                                                                                              // returned non-null.
                                                                                                                                                                                                              final View viewVolumeStatus = ViewFinder.findView(childId, content);
                                                                                                                                                                                                              if (viewVolumeStatus != null) {
                                                                                                                                                                                                                // The container is cast to ConstraintLayout here,
                                                                                                                                                                                                                // after every child was found, so a container of
                                                                                                                                                                                                                // another class throws ClassCastException only at
                                                                                                                                                                                                                // this point. The arguments are matched by position,
                                                                                                                                                                                                                // so adding, removing or reordering a view means
                                                                                                                                                                                                                // changing this call and the ContentBinding2
                                                                                                                                                                                                                // constructor together. Two views of the same class
                                                                                                                                                                                                                // swapped here would still compile and would fill
                                                                                                                                                                                                                // each other's parameters.
                                                                                                                                                                                                                final ContentBinding2 contentBinding = new ContentBinding2((ConstraintLayout) content, img_cast, img_close, img_comment, img_comment_user_avatar, img_comment_user_avatar_effect, img_comment_user_share, img_comment_voice, img_cover, img_feed_user_avatar, img_gift_background, img_gift_background_content, img_gift_background_icon, img_gift_list_background, imageView1, imageView2, imageView3, shapeableImageView1, shapeableImageView2, shapeableImageView3, userHeaderView1, userHeaderView2, userHeaderView3, shapeableImageView4, userHeaderView4, imageView4, imageView5, shapeableImageView5, imageView6, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, frameLayout, linearLayout13, linearLayout14, linearLayout15, relativeLayout1, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, relativeLayout5, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, linearLayout32, relativeLayout6, linearLayout33, linearLayout34, linearLayout35, rycUserList, rycUserLiveWishList, scrollView, title_view, tvBattleProgress, tvCoin, tvCoins, tvDiamond, tvGiftMessage, tvGiftUserName, tvGiftUserNameTwo, tvGiftUserNameTwp, tvGoalType, tvOnlineUserCount, tvReactOne, tvReactThree, tvReactTwo, tvUserName, txt_channel_userName, txtgoldEarn, txtgoldEarnOne, txtgoldEarnTwo, viewVolumeStatus);
                                                                                                                                                                                                                // Switches back to id for the two remaining lookups,
                                                                                                                                                                                                                // which run on the root view. From here a failure
                                                                                                                                                                                                                // leaves the labeled block through break missing, so
                                                                                                                                                                                                                // childId is no longer read.
                                                                                                                                                                                                                id = 2131363567;
                                                                                                                                                                                                                // Looked up on view, the inflated root, not under
                                                                                                                                                                                                                // content. If the panel is null, the inner block is
                                                                                                                                                                                                                // skipped and control reaches break missing with id
                                                                                                                                                                                                                // equal to 2131363567, so the error names the panel.
                                                                                                                                                                                                                final SlidingUpPanelLayout slidingPanel = (SlidingUpPanelLayout) ViewFinder.findView(id, view);
                                                                                                                                                                                                                if (slidingPanel != null) {
                                                                                                                                                                                                                  id = 2131364127;
                                                                                                                                                                                                                  // Reached only when the panel exists. A null footer
                                                                                                                                                                                                                  // also leads to break missing, this time with id
                                                                                                                                                                                                                  // equal to 2131364127.
                                                                                                                                                                                                                  final View viewVolumeStatusFooter = ViewFinder.findView(id, view);
                                                                                                                                                                                                                  if (viewVolumeStatusFooter != null) {
                                                                                                                                                                                                                    // The only successful exit from inflate. The root is
                                                                                                                                                                                                                    // cast to RelativeLayout here, after all lookups, so
                                                                                                                                                                                                                    // a root of another class fails with
                                                                                                                                                                                                                    // ClassCastException rather than the missing-view
                                                                                                                                                                                                                    // error.
                                                                                                                                                                                                                    return new PlayerBinding((RelativeLayout) view, contentBinding, slidingPanel, viewVolumeStatusFooter);
                                                                                                                                                                                                                  }
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Reached only when the panel or the footer is null.
                                                                                                                                                                                                                // Breaking out of the labeled block skips the child
                                                                                                                                                                                                                // error below and lands on the root-level error,
                                                                                                                                                                                                                // which reads id. The local contentBinding is then
                                                                                                                                                                                                                // discarded along with the tree.
                                                                                                                                                                                                                break missing;
                                                                                                                                                                                                              }
                                                                                                                                                                                                            }
                                                                                                                                                                                                          }
                                                                                                                                                                                                        }
                                                                                                                                                                                                      }
                                                                                                                                                                                                    }
                                                                                                                                                                                                  }
                                                                                                                                                                                                }
                                                                                                                                                                                              }
                                                                                                                                                                                            }
                                                                                                                                                                                          }
                                                                                                                                                                                        }
                                                                                                                                                                                      }
                                                                                                                                                                                    }
                                                                                                                                                                                  }
                                                                                                                                                                                }
                                                                                                                                                                              }
                                                                                                                                                                            }
                                                                                                                                                                          }
                                                                                                                                                                        }
                                                                                                                                                                      }
                                                                                                                                                                    }
                                                                                                                                                                  }
                                                                                                                                                                }
                                                                                                                                                              }
                                                                                                                                                            }
                                                                                                                                                          }
                                                                                                                                                        }
                                                                                                                                                      }
                                                                                                                                                    }
                                                                                                                                                  }
                                                                                                                                                }
                                                                                                                                              }
                                                                                                                                            }
                                                                                                                                          }
                                                                                                                                        }
                                                                                                                                      }
                                                                                                                                    }
                                                                                                                                  }
                                                                                                                                }
                                                                                                                              }
                                                                                                                            }
                                                                                                                          }
                                                                                                                        }
                                                                                                                      }
                                                                                                                    }
                                                                                                                  }
                                                                                                                }
                                                                                                              }
                                                                                                            }
                                                                                                          }
                                                                                                        }
                                                                                                      }
                                                                                                    }
                                                                                                  }
                                                                                                }
                                                                                              }
                                                                                            }
                                                                                          }
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        // Reached by falling out of the nested chain, which happens only when a child lookup
        // returns null, so childId holds that child's ID. getResourceName returns the full name in
        // package:type/entry form, and throws Resources.NotFoundException instead if these
        // resources do not know the ID.
        final String resourceName = content.getResources().getResourceName(childId);
        // The resource name is appended to a fixed prefix, so the caller's stack trace shows which
        // view was absent. The root-level path below builds its message the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
    }
    // Reached in two ways: when the content container is null, with id equal to 2131362864, or
    // through break missing, with id equal to the panel or footer ID. view supplies the resources
    // because content is null on the first path.
    final String resourceName = view.getResources().getResourceName(id);
    // Every path that does not return a binding ends in one of the two throws, so inflate never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Implements ViewProvider by handing back the root, so code that works with any ViewProvider can
   * attach or show this layout without knowing its fields.
   */
  @Override
  public final View getView() {
    // Returns rootView itself. For a binding built by inflate, that root has no parent until the
    // caller adds it somewhere, because it was inflated with attachToRoot false.
    return rootView;
  }
}
