/*
 * Holds a frame root and one text view exactly as passed in; getView returns the frame root for
 * code that works through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

public final class TextFrameBinding implements ViewProvider {
    public final FrameLayout rootView;

    public final TextView titleText;

    public TextFrameBinding(FrameLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        return this.rootView;
    }
}
