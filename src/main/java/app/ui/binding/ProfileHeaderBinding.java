/*
 * Inflates a profile header layout and collects its avatar, user header, ten image views, content
 * container, ripple button and title text into one holder. inflate looks up every child in a fixed
 * order and throws as soon as one is missing, so a returned holder never carries a null view;
 * getView returns the linear root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;
import util.ViewFinder;

import com.prilevio.app.widget.UserHeaderView;
import com.google.android.material.imageview.ShapeableImageView;
import com.yzion.widgetlib.RippleView;

public final class ProfileHeaderBinding implements ViewProvider {
    public final LinearLayout rootView;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ShapeableImageView avatar;

    public final ImageView icon3;

    public final ImageView icon4;

    public final UserHeaderView userHeader;

    public final ImageView icon5;

    public final ImageView icon6;

    public final ImageView icon7;

    public final ImageView icon8;

    public final ImageView icon9;

    public final ImageView icon10;

    public final RelativeLayout contentLayout;

    public final RippleView rippleButton;

    public final TextView titleText;

    /**
     * Stores the views in the order given; the parameter order must match the call in inflate,
     * since most arguments share the ImageView type and a swap would not be caught by the
     * compiler.
     */
    public ProfileHeaderBinding(LinearLayout rootView, ImageView icon1, ImageView icon2,
            ShapeableImageView avatar, ImageView icon3, ImageView icon4, UserHeaderView userHeader,
            ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, ImageView icon9,
            ImageView icon10, RelativeLayout contentLayout, RippleView rippleButton,
            TextView titleText) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.avatar = avatar;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.userHeader = userHeader;
        this.icon5 = icon5;
        this.icon6 = icon6;
        this.icon7 = icon7;
        this.icon8 = icon8;
        this.icon9 = icon9;
        this.icon10 = icon10;
        this.contentLayout = contentLayout;
        this.rippleButton = rippleButton;
        this.titleText = titleText;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
     * itself.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558810, null, false);
        int id;
        // Each step sets id before the lookup and breaks out on null, so the throw below reports
        // exactly the first absent child; with fifteen lookups, a missing ripple button, for
        // instance, leaves id at the fourteenth ID.
        missingId: {
            id = 2131362427;
            ImageView icon1 = (ImageView) ViewFinder.findChildViewById(2131362427, root);
            if (icon1 == null) {
                break missingId;
            }
            id = 2131362439;
            ImageView icon2 = (ImageView) ViewFinder.findChildViewById(2131362439, root);
            if (icon2 == null) {
                break missingId;
            }
            id = 2131362501;
            // The avatar must be a ShapeableImageView; a plain ImageView at this ID would fail the
            // cast with ClassCastException rather than raise the missing-view error.
            ShapeableImageView avatar = (ShapeableImageView) ViewFinder.findChildViewById(2131362501, root);
            if (avatar == null) {
                break missingId;
            }
            id = 2131362506;
            ImageView icon3 = (ImageView) ViewFinder.findChildViewById(2131362506, root);
            if (icon3 == null) {
                break missingId;
            }
            id = 2131362589;
            ImageView icon4 = (ImageView) ViewFinder.findChildViewById(2131362589, root);
            if (icon4 == null) {
                break missingId;
            }
            id = 2131362613;
            // The user header is a custom view class, so the layout must declare that exact type
            // at this ID.
            UserHeaderView userHeader = (UserHeaderView) ViewFinder.findChildViewById(2131362613, root);
            if (userHeader == null) {
                break missingId;
            }
            id = 2131362620;
            ImageView icon5 = (ImageView) ViewFinder.findChildViewById(2131362620, root);
            if (icon5 == null) {
                break missingId;
            }
            id = 2131362663;
            ImageView icon6 = (ImageView) ViewFinder.findChildViewById(2131362663, root);
            if (icon6 == null) {
                break missingId;
            }
            id = 2131362679;
            ImageView icon7 = (ImageView) ViewFinder.findChildViewById(2131362679, root);
            if (icon7 == null) {
                break missingId;
            }
            id = 2131362686;
            ImageView icon8 = (ImageView) ViewFinder.findChildViewById(2131362686, root);
            if (icon8 == null) {
                break missingId;
            }
            id = 2131362708;
            ImageView icon9 = (ImageView) ViewFinder.findChildViewById(2131362708, root);
            if (icon9 == null) {
                break missingId;
            }
            id = 2131362723;
            ImageView icon10 = (ImageView) ViewFinder.findChildViewById(2131362723, root);
            if (icon10 == null) {
                break missingId;
            }
            id = 2131363023;
            RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(2131363023, root);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131363456;
            RippleView rippleButton = (RippleView) ViewFinder.findChildViewById(2131363456, root);
            if (rippleButton == null) {
                break missingId;
            }
            id = 2131363897;
            // The title text is taken from the same child ID that FrameAvatarBinding uses for its
            // time text.
            TextView titleText = (TextView) ViewFinder.findChildViewById(2131363897, root);
            if (titleText == null) {
                break missingId;
            }
            // Arguments are passed in lookup order, which is also the constructor's parameter
            // order; the root must be a LinearLayout for the cast to succeed.
            return new ProfileHeaderBinding((LinearLayout) root, icon1, icon2, avatar, icon3, icon4, userHeader, icon5, icon6, icon7, icon8, icon9, icon10, contentLayout, rippleButton, titleText);
        }
        // Reached only through a break, so id is the first missing child's ID at this point.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
