/*
 * Holds the views of a card layout, filled by one of two constructors that take the same views in
 * different orders and record in layoutState which one was used. bind is the only path here that
 * locates views: it looks up each ID beneath the given view in a fixed order, stops at the first
 * one missing and throws, and otherwise calls the second constructor. That constructor also copies
 * every view into a second set of public alias fields, which the first constructor leaves null.
 * getView returns the root container in either case.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.common.base.ViewProvider;

/**
 * Binding shared by two layouts; layoutState tells which constructor built it.
 */
public final class CardBinding implements ViewProvider {

    /**
     * Root of the card; bind fills it with the view passed in, cast to FrameLayout.
     */
    public final FrameLayout container;
    /**
     * coverImage and avatarImage are ShapeableImageView in both constructors, unlike divider and
     * badgeImage below.
     */
    public final ShapeableImageView coverImage;
    public final ShapeableImageView avatarImage;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final FrameLayout footerContainer;
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final ImageView statusIcon;
    public final ImageView actionIcon;
    /**
     * Typed as View because the first constructor supplies an ImageView here and the second a
     * TextView.
     */
    public final View divider;
    /**
     * Also a plain View: it receives a FrameLayout from the first constructor and a
     * ShapeableImageView from the second.
     */
    public final View badgeImage;
    /**
     * 0 after the first constructor and 1 after the second; bind always produces 1.
     */
    public final int layoutState;

    /** The room card's own names for the views of the bind layout (GridFragment reads these). */
    public ShapeableImageView ivBg, ivHeader1;
    /**
     * These alias fields are not final and only the second constructor fills them, so after the
     * first one every alias reads null, and any code may reassign them later.
     */
    public View ivHeader2, tvTagMsg;
    public ImageView ivHeader3, ivHeader4, ivHot, ivPrivateTag, ivTapIcon;
    public FrameLayout lyHeader;
    public LinearLayout lyHot, lyTag, lyUsers;
    public TextView tvCount, tvHotValue, tvRoomTitle;

    /**
     * Here the icons come first, then the status icon and the two shapeable images, with divider
     * an ImageView and badgeImage a FrameLayout; the arguments are stored with no checks.
     */
    public CardBinding(FrameLayout container, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView statusIcon, ShapeableImageView coverImage, ShapeableImageView avatarImage, ImageView actionIcon, ImageView divider, FrameLayout footerContainer, FrameLayout badgeImage, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView titleText, TextView subtitleText, TextView captionText) {
        this.layoutState = 0;
        this.container = container;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.statusIcon = statusIcon;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.actionIcon = actionIcon;
        this.divider = divider;
        this.footerContainer = footerContainer;
        this.badgeImage = badgeImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    /**
     * Here the order starts with the five shapeable images and ends with the divider TextView,
     * matching the call in bind; swapping neighbouring arguments of the same type would compile
     * but bind the wrong views.
     */
    public CardBinding(FrameLayout container, ShapeableImageView coverImage, ShapeableImageView avatarImage, ShapeableImageView badgeImage, ShapeableImageView statusIcon, ShapeableImageView actionIcon, ImageView iconOne, ImageView iconTwo, ImageView iconThree, FrameLayout footerContainer, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, TextView titleText, TextView subtitleText, TextView captionText, TextView divider) {
        // Marks this binding as built in the bind order.
        this.layoutState = 1;
        this.container = container;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusIcon = statusIcon;
        this.actionIcon = actionIcon;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.footerContainer = footerContainer;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.divider = divider;
        // Each alias points at the same object as its primary field, for example ivBg is
        // coverImage and tvTagMsg is the divider TextView, so a change made through either name
        // reaches the same view.
        this.ivBg = coverImage;
        this.ivHeader1 = avatarImage;
        this.ivHeader2 = badgeImage;
        this.ivHeader3 = statusIcon;
        this.ivHeader4 = actionIcon;
        this.ivHot = iconOne;
        this.ivPrivateTag = iconTwo;
        this.ivTapIcon = iconThree;
        this.lyHeader = footerContainer;
        this.lyHot = rowOne;
        this.lyTag = rowTwo;
        this.lyUsers = rowThree;
        this.tvCount = titleText;
        this.tvHotValue = subtitleText;
        this.tvRoomTitle = captionText;
        this.tvTagMsg = divider;
    }

    /**
     * Checks the IDs strictly in the order written and records in id the first one whose lookup
     * returns null. Example: if every view up to rowOne is found but the lookup for 2131363093
     * returns null, id becomes 2131363093 and the exception names that resource; the later IDs are
     * never looked up.
     */
    public static CardBinding bind(View view) {
        // Holds the resource ID to report when a required view is absent.
        int id;
        // This RelativeLayout must be present but is not kept in the binding.
        if (((RelativeLayout) ViewFinder.findChildViewById(2131362049, view)) != null) {
            ShapeableImageView coverImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362441, view);
            if (coverImage != null) {
                ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362541, view);
                if (avatarImage != null) {
                    ShapeableImageView badgeImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362542, view);
                    if (badgeImage != null) {
                        ShapeableImageView statusIcon = (ShapeableImageView) ViewFinder.findChildViewById(2131362543, view);
                        if (statusIcon != null) {
                            ShapeableImageView actionIcon = (ShapeableImageView) ViewFinder.findChildViewById(2131362544, view);
                            if (actionIcon != null) {
                                ImageView iconOne = (ImageView) ViewFinder.findChildViewById(2131362549, view);
                                if (iconOne != null) {
                                    // Another presence-only check: the shapeable image found here
                                    // is not passed to the constructor.
                                    if (((ShapeableImageView) ViewFinder.findChildViewById(2131362575, view)) != null) {
                                        ImageView iconTwo = (ImageView) ViewFinder.findChildViewById(2131362623, view);
                                        if (iconTwo != null) {
                                            ImageView iconThree = (ImageView) ViewFinder.findChildViewById(2131362691, view);
                                            if (iconThree != null) {
                                                FrameLayout footerContainer = (FrameLayout) ViewFinder.findChildViewById(2131362931, view);
                                                if (footerContainer != null) {
                                                    LinearLayout rowOne = (LinearLayout) ViewFinder.findChildViewById(2131362937, view);
                                                    if (rowOne != null) {
                                                        LinearLayout rowTwo = (LinearLayout) ViewFinder.findChildViewById(2131363093, view);
                                                        if (rowTwo != null) {
                                                            LinearLayout rowThree = (LinearLayout) ViewFinder.findChildViewById(2131363125, view);
                                                            if (rowThree != null) {
                                                                TextView titleText = (TextView) ViewFinder.findChildViewById(2131363749, view);
                                                                if (titleText != null) {
                                                                    TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131363835, view);
                                                                    if (subtitleText != null) {
                                                                        TextView captionText = (TextView) ViewFinder.findChildViewById(2131363963, view);
                                                                        if (captionText != null) {
                                                                            TextView divider = (TextView) ViewFinder.findChildViewById(2131363996, view);
                                                                            if (divider != null) {
                                                                                // All lookups succeeded; the root is cast to
                                                                                // FrameLayout, which throws ClassCastException if
                                                                                // the given view is of some other type.
                                                                                return new CardBinding((FrameLayout) view, coverImage, avatarImage, badgeImage, statusIcon, actionIcon, iconOne, iconTwo, iconThree, footerContainer, rowOne, rowTwo, rowThree, titleText, subtitleText, captionText, divider);
                                                                            }
                                                                            // Reached only when the final lookup fails; each
                                                                            // else branch below sets id for its own missing
                                                                            // view.
                                                                            id = 2131363996;
                                                                        } else {
                                                                            id = 2131363963;
                                                                        }
                                                                    } else {
                                                                        id = 2131363835;
                                                                    }
                                                                } else {
                                                                    id = 2131363749;
                                                                }
                                                            } else {
                                                                id = 2131363125;
                                                            }
                                                        } else {
                                                            id = 2131363093;
                                                        }
                                                    } else {
                                                        id = 2131362937;
                                                    }
                                                } else {
                                                    id = 2131362931;
                                                }
                                            } else {
                                                id = 2131362691;
                                            }
                                        } else {
                                            id = 2131362623;
                                        }
                                    } else {
                                        id = 2131362575;
                                    }
                                } else {
                                    id = 2131362549;
                                }
                            } else {
                                id = 2131362544;
                            }
                        } else {
                            id = 2131362543;
                        }
                    } else {
                        id = 2131362542;
                    }
                } else {
                    id = 2131362541;
                }
            } else {
                id = 2131362441;
            }
        } else {
            id = 2131362049;
        }
        // Only this one exit builds the message, so every failure path reports a single resource
        // name, that of the first missing view.
        String missingId = view.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both branches return the same container, so layoutState does not change which view is
     * exposed.
     */
    @Override
    public View getView() {
        switch (layoutState) {
            case 1:
                return this.container;
            default:
                return this.container;
        }
    }
}
