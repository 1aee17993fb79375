/*
 * Builds one holder type from two avatar-row layouts: inflate and inflateWithIcon each inflate
 * their own layout, check that every required child exists, and pass the found views plus a
 * variant tag to the constructor. Both layouts fill the same avatar, title, icon, subtitle and
 * time fields, so code using the holder need not know which layout it came from. getView gives the
 * frame root for either variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;
import util.ViewFinder;

import com.google.android.material.imageview.ShapeableImageView;

public final class FrameAvatarBinding implements ViewProvider {
    /**
     * Records which factory built this holder: 0 from inflate, 1 from inflateWithIcon; getView
     * returns rootLayout for both values.
     */
    public final int variant;

    public final FrameLayout rootLayout;

    public final ShapeableImageView avatar;

    public final TextView titleText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView timeText;

    public FrameAvatarBinding(FrameLayout rootLayout, ShapeableImageView avatar, TextView titleText, ImageView icon, TextView subtitleText, TextView timeText, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a container itself; on a missing child it throws NullPointerException naming that child's
     * resource, and no holder is returned.
     */
    public static FrameAvatarBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558837, null, false);
        int id;
        // Lookups run in a fixed order; for example, if avatar is found but the next view is not,
        // id still holds the second ID when the break fires, and the message names that resource.
        missingId: {
            id = 2131362552;
            ShapeableImageView avatar = (ShapeableImageView) ViewFinder.findChildViewById(2131362552, root);
            if (avatar == null) {
                break missingId;
            }
            id = 2131362940;
            LinearLayout markLayout = (LinearLayout) ViewFinder.findChildViewById(2131362940, root);
            if (markLayout == null) {
                break missingId;
            }
            id = 2131363780;
            TextView titleText = (TextView) ViewFinder.findChildViewById(2131363780, root);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363865;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(2131363865, root);
            if (icon == null) {
                break missingId;
            }
            id = 2131363878;
            TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131363878, root);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131363897;
            TextView timeText = (TextView) ViewFinder.findChildViewById(2131363897, root);
            if (timeText == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new FrameAvatarBinding((FrameLayout) root, avatar, titleText, icon, subtitleText, timeText, 0);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same steps as inflate but on a second layout, which has one more required image child; in
     * this layout the ID used for the markLayout lookup must resolve to a FrameLayout rather than
     * a LinearLayout, since the casts differ.
     */
    public static FrameAvatarBinding inflateWithIcon(LayoutInflater inflater) {
        View root = inflater.inflate(2131558838, null, false);
        int id;
        missingId: {
            id = 2131362552;
            ShapeableImageView avatar = (ShapeableImageView) ViewFinder.findChildViewById(2131362552, root);
            if (avatar == null) {
                break missingId;
            }
            id = 2131362707;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(2131362707, root);
            if (icon == null) {
                break missingId;
            }
            id = 2131362940;
            FrameLayout markLayout = (FrameLayout) ViewFinder.findChildViewById(2131362940, root);
            if (markLayout == null) {
                break missingId;
            }
            id = 2131363780;
            TextView titleText = (TextView) ViewFinder.findChildViewById(2131363780, root);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363865;
            // The image from this ID, not the one found just above, becomes the icon field,
            // matching the field inflate fills from the same ID.
            ImageView icon2 = (ImageView) ViewFinder.findChildViewById(2131363865, root);
            if (icon2 == null) {
                break missingId;
            }
            id = 2131363878;
            TextView subtitleText = (TextView) ViewFinder.findChildViewById(2131363878, root);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131363897;
            TextView timeText = (TextView) ViewFinder.findChildViewById(2131363897, root);
            if (timeText == null) {
                break missingId;
            }
            // Tagged 1 so the holder records that it came from this layout.
            return new FrameAvatarBinding((FrameLayout) root, avatar, titleText, icon2, subtitleText, timeText, 1);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
