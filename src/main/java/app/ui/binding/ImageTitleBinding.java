package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;

/**
 * The "complete your profile" tip popup held by CpHost: the close icon, the tip text and the ok
 * button. ActionDispatcher2 kind 7 inflates the layout and builds it.
 */
public final class ImageTitleBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvTip;
    public final TextView tvOK;

    public ImageTitleBinding(LinearLayout rootView, ImageView ivClose, TextView tvTip, TextView tvOK) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTip = tvTip;
        this.tvOK = tvOK;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
