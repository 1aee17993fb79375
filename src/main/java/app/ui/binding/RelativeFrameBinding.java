/*
 * Inflates a layout with a relative root, checks that two frame children exist, and keeps the root
 * and the second frame; getView returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;
import util.ViewFinder;

public final class RelativeFrameBinding implements ViewProvider {
    public final RelativeLayout rootLayout;

    public final FrameLayout contentLayout;

    public RelativeFrameBinding(RelativeLayout rootLayout, FrameLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    public static RelativeFrameBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558432, null, false);
        int id;
        // Both frames are required: id is set before each lookup, so if the first is missing the
        // error names the first ID and the second lookup never runs.
        missingId: {
            id = 2131362075;
            FrameLayout titleLayout = (FrameLayout) ViewFinder.findChildViewById(2131362075, root);
            if (titleLayout == null) {
                break missingId;
            }
            id = 2131362076;
            FrameLayout contentLayout = (FrameLayout) ViewFinder.findChildViewById(2131362076, root);
            if (contentLayout == null) {
                break missingId;
            }
            // The root cast to RelativeLayout fails with ClassCastException if the layout's root
            // type changes.
            return new RelativeFrameBinding((RelativeLayout) root, contentLayout);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootLayout;
    }
}
