/*
 * Holds a frame root and the linear content container inside it, as handed in by the caller;
 * getView returns the frame root for ViewProvider users.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.common.base.ViewProvider;

public final class FrameLinearBinding implements ViewProvider {
    public final FrameLayout rootView;

    public final LinearLayout contentLayout;

    public FrameLinearBinding(FrameLayout rootView, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
