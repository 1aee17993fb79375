/*
 * Pairs a LinearLayout root with one TextView; the constructor stores both as given with no lookup
 * or check, and getView returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.base.ViewProvider;

public final class LabelBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView label;

    public LabelBinding(
        @NonNull LinearLayout root,
        @NonNull TextView label
    ) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
