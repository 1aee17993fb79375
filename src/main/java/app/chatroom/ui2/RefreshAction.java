/*
 * Refreshes the favorite state shown by the room info fragment when invoked as a no-argument
 * callback; every kind calls updateFavorite and returns Unit.
 */
package app.chatroom.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final int kind;
    public final RoomInfoFragment fragment;

    public RefreshAction(RoomInfoFragment roomInfoFragment, int i) {
        this.kind = i;
        this.fragment = roomInfoFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.updateFavorite();
                return Unit.INSTANCE;
            default:
                this.fragment.updateFavorite();
                return Unit.INSTANCE;
        }
    }
}
