/*
 * Holds a relative root with a variant number chosen by the caller; getView returns that root for
 * every variant value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.common.base.ViewProvider;

public final class SwitchableRelativeBinding implements ViewProvider {
    public final int variant;

    public final RelativeLayout rootLayout;

    public SwitchableRelativeBinding(RelativeLayout rootLayout, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
    }

    @Override // app.common.base.ViewProvider
    public final View getView() {
        switch (this.variant) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
