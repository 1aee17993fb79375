/*
 * Groups a FrameLayout root with two LinearLayout fields named leftPanel and rightPanel, stored by
 * the constructor without lookups or checks; getView returns the root so callers can add it to a
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.common.base.ViewProvider;

public final class PanelPairBinding implements ViewProvider {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    public PanelPairBinding(
        @NonNull FrameLayout root,
        @NonNull LinearLayout leftPanel,
        @NonNull LinearLayout rightPanel
    ) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
