/*
 * A no-argument callback that, when invoked, nulls one reference on its ChatCardEventHandler.
 * Kinds 0, 1 and 2 clear activeDialog, kind 3 clears pendingPicker, and any other kind clears
 * sheet. It returns Unit and touches nothing else.
 */
package app.gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FieldClearer implements Function0 {
    public final int kind;
    public final ChatCardEventHandler owner;

    public FieldClearer(ChatCardEventHandler chatCardEventHandler, int i) {
        this.kind = i;
        this.owner = chatCardEventHandler;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.activeDialog = null;
                return Unit.INSTANCE;
            case 1:
                this.owner.activeDialog = null;
                return Unit.INSTANCE;
            case 2:
                this.owner.activeDialog = null;
                return Unit.INSTANCE;
            case 3:
                this.owner.pendingPicker = null;
                return Unit.INSTANCE;
            default:
                this.owner.sheet = null;
                return Unit.INSTANCE;
        }
    }
}
