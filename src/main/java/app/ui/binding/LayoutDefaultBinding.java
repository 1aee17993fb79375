/*
 * Wraps the KTV media tab's default content, layout_media_default, whose only held view is its
 * root. inflate loads it without attaching it, adds it to the parent only when asked, and passes
 * it to bind. bind just casts the root to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The default content of the KTV media tab, shown while no search runs (FragmentMediaTabBinding.layoutDefault), layout layout_media_default.
 */
public final class LayoutDefaultBinding implements ViewProvider {
    public final LinearLayout root;

    public LayoutDefaultBinding(LinearLayout root) {
        this.root = root;
    }

    public static LayoutDefaultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root, which bind casts. A
        // requested attach is done by hand afterwards.
        View view = inflater.inflate(R.layout.layout_media_default, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static LayoutDefaultBinding bind(View view) {
        // No child is held, so there is nothing to look up. A root of any type other than
        // LinearLayout gives ClassCastException.
        return new LayoutDefaultBinding((LinearLayout) view);
    }

    /**
     * Builds, but does not throw, an exception whose message is the prefix plus the id's resource
     * name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
