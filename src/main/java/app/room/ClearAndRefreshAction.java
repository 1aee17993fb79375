/*
 * Clears the owning RoomFragment's seatPanel reference, then reopens the gift panel only when the
 * action was built with refresh set; returns Unit as a Function0 callback.
 */
package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndRefreshAction implements Function0 {
    public final boolean refresh;
    public final RoomFragment owner;

    public ClearAndRefreshAction(RoomFragment roomFragment, boolean z) {
        this.owner = roomFragment;
        this.refresh = z;
    }

    @Override
    public final Object invoke() {
        this.owner.seatPanel = null;
        if (this.refresh) {
            this.owner.showGiftPanel();
        }
        return Unit.INSTANCE;
    }
}
