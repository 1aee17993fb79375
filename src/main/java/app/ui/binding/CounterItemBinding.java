/*
 * Inflates one layout with no parent and binds five child views beneath its FrameLayout root,
 * checking each in turn; getView returns that root.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * Binding with two images, a container layout and two text views.
 */
public final class CounterItemBinding implements ViewProvider {

    public final FrameLayout root;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout container;
    public final TextView titleLabel;
    public final TextView subtitleLabel;

    public CounterItemBinding(FrameLayout root, ImageView leftIcon, ImageView rightIcon, LinearLayout container, TextView titleLabel, TextView subtitleLabel) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
    }

    /**
     * Looks up leftIcon, rightIcon, container, titleLabel and subtitleLabel in that order; the
     * first null lookup sets id, and later views are not searched. Example: with both icons found
     * but the lookup for container returning null, id is 2131362852 and the thrown message names
     * that resource.
     */
    public static CounterItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558575, null, false);
        // Set on every failure path before the shared exit below.
        int id;
        ImageView leftIcon = (ImageView) ViewFinder.findChildViewById(2131362007, root);
        if (leftIcon != null) {
            ImageView rightIcon = (ImageView) ViewFinder.findChildViewById(2131362468, root);
            if (rightIcon != null) {
                LinearLayout container = (LinearLayout) ViewFinder.findChildViewById(2131362852, root);
                if (container != null) {
                    TextView titleLabel = (TextView) ViewFinder.findChildViewById(2131363748, root);
                    if (titleLabel != null) {
                        TextView subtitleLabel = (TextView) ViewFinder.findChildViewById(2131364018, root);
                        if (subtitleLabel != null) {
                            // Reached only when all five lookups succeed; the root cast assumes
                            // the layout's root is a FrameLayout.
                            return new CounterItemBinding((FrameLayout) root, leftIcon, rightIcon, container, titleLabel, subtitleLabel);
                        }
                        id = 2131364018;
                    } else {
                        id = 2131363748;
                    }
                } else {
                    id = 2131362852;
                }
            } else {
                id = 2131362468;
            }
        } else {
            id = 2131362007;
        }
        // Shared failure exit: it turns the recorded ID into its resource name and throws
        // NullPointerException, so no partly bound object escapes.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getView() {
        return root;
    }
}
