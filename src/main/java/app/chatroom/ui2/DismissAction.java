/*
 * Dismisses the mic settings sheet when invoked as a no-argument callback, such as the one handed
 * to seat operations. Every kind does the same and returns Unit, so kind only tells the call sites
 * apart.
 */
package app.chatroom.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final MicSettingsFragment fragment;

    public DismissAction(MicSettingsFragment micSettingsFragment, int i) {
        this.kind = i;
        this.fragment = micSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                this.fragment.dismiss();
                return Unit.INSTANCE;
        }
    }
}
