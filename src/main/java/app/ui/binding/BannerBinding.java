/*
 * Inflates one layout with no parent and keeps its root LinearLayout and the Banner found in it;
 * getView hands back the root.
 */
package app.ui.binding;

import util.ViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.youth.banner.Banner;

import app.common.base.ViewProvider;

/**
 * Binding with a single Banner inside a LinearLayout.
 */
public final class BannerBinding implements ViewProvider {

    public final LinearLayout root;
    public final Banner banner;

    public BannerBinding(LinearLayout root, Banner banner) {
        this.root = root;
        this.banner = banner;
    }

    public static BannerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131558752, null, false);
        Banner banner = (Banner) ViewFinder.findChildViewById(2131361935, root);
        // A missing banner aborts binding with a NullPointerException that names the resource, so
        // a layout without that ID fails at inflation instead of later.
        if (banner == null) {
            String missingId = root.getResources().getResourceName(2131361935);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new BannerBinding((LinearLayout) root, banner);
    }

    @Override
    public View getView() {
        return root;
    }
}
