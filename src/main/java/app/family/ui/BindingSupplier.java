/*
 * Acts as a no-argument callback for a BaseUserInfoFragment: type 0 returns the content view of
 * the fragment's binding read as a PlayerBinding, while any other type logs a profile family click
 * event, dismisses the fragment and returns Unit.
 */
package app.family.ui;

import app.ui.binding.PlayerBinding;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BindingSupplier implements Function0 {
    public final int type;
    public final BaseUserInfoFragment dialog;

    public BindingSupplier(BaseUserInfoFragment dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ((PlayerBinding) this.dialog.getBinding()).content;
            default:
                Analytics.logEvent("Activity_Profile_Family_Click");
                this.dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
