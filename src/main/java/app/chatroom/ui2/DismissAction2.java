/*
 * A no-argument callback that dismisses the owning user-card fragment and returns Unit; every
 * kind, including values handled by the default branch, runs the same dismiss call.
 */
package app.chatroom.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final int kind;
    public final UserCardFragment owner;

    public DismissAction2(UserCardFragment userCardFragment, int i) {
        this.kind = i;
        this.owner = userCardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 1:
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 2:
                this.owner.dismiss();
                return Unit.INSTANCE;
            case 3:
                this.owner.dismiss();
                return Unit.INSTANCE;
            default:
                this.owner.dismiss();
                return Unit.INSTANCE;
        }
    }
}
