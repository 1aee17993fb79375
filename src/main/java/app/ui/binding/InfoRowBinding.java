/*
 * Binds a row whose root is a LinearLayout, keeping an icon and a label, with tvUnread as a second
 * name for that label. There are two builders: bind checks a series of IDs beneath an existing
 * view and throws on the first one missing, while inflate creates the tab_gift_icon layout and
 * looks up the framework icon and text1 IDs without checks.
 */
package app.ui.binding;

import com.prilevio.app.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import util.ViewFinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * Binding with a root layout, an image and a text view.
 */
public final class InfoRowBinding implements ViewProvider {

    public final int layoutType;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView label;
    /** The greeting row's unread count (label). */
    public final TextView tvUnread;

    /**
     * tvUnread is set to the same TextView as label, so both final fields always refer to one
     * view.
     */
    public InfoRowBinding(LinearLayout container, ImageView icon, TextView label, int layoutType) {
        this.layoutType = layoutType;
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.tvUnread = label;
    }

    @Override
    public View getView() {
        switch (layoutType) {
            case 0:
                return this.container;
            default:
                return this.container;
        }
    }

    /**
     * Five lookups serve only as presence checks; icon is captured by the assignment inside the
     * fifth condition and label by the last lookup. Example: if the first four IDs are found but
     * the ImageView at 2131362536 is not, missingId is 2131362536 and the message names it.
     */
    public static InfoRowBinding bind(View view) {
        int missingId;
        ImageView icon;
        if (((ImageView) ViewFinder.findChildViewById(2131362092, view)) == null) {
            missingId = 2131362092;
        } else if (((TextView) ViewFinder.findChildViewById(2131362093, view)) == null) {
            missingId = 2131362093;
        } else if (((TextView) ViewFinder.findChildViewById(2131362102, view)) == null) {
            missingId = 2131362102;
        } else if (((TextView) ViewFinder.findChildViewById(2131362103, view)) == null) {
            missingId = 2131362103;
        } else if ((icon = (ImageView) ViewFinder.findChildViewById(2131362536, view)) == null) {
            missingId = 2131362536;
        } else if (((LinearLayout) ViewFinder.findChildViewById(2131363102, view)) != null) {
            TextView label = (TextView) ViewFinder.findChildViewById(2131364039, view);
            if (label != null) {
                return new InfoRowBinding((LinearLayout) view, icon, label, 0);
            }
            missingId = 2131364039;
        } else {
            missingId = 2131363102;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LinearLayout getRoot() {
        return this.container;
    }

    /** Inflates layout tab_gift_icon (an icon and a label). */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the root itself afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.tab_gift_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Unlike in bind, these findViewById results are not checked, so a missing icon or text1
        // leaves null in the field.
        return new InfoRowBinding((LinearLayout) root, (ImageView) root.findViewById(android.R.id.icon),
                (TextView) root.findViewById(android.R.id.text1), 0);
    }
}
