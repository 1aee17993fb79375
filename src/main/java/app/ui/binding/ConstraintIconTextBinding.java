/*
 * Inflates a layout with a constraint-layout root and keeps its icon image and title text, so
 * callers reach them without lookups; inflate checks that each required child exists, and getView
 * hands the root to code that works through ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.base.ViewProvider;
import util.ViewFinder;

public final class ConstraintIconTextBinding implements ViewProvider {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView titleText;

    public ConstraintIconTextBinding(ConstraintLayout rootView, ImageView icon,
            TextView titleText) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
    }

    public static ConstraintIconTextBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558829, null, false);
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below; id always
        // holds the ID being looked up, so the message names the first missing view.
        missingId: {
            id = 2131362481;
            ImageView icon = (ImageView) ViewFinder.findChildViewById(2131362481, root);
            if (icon == null) {
                break missingId;
            }
            id = 16908308;
            TextView titleText = (TextView) ViewFinder.findChildViewById(16908308, root);
            if (titleText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new ConstraintIconTextBinding((ConstraintLayout) root, icon, titleText);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
