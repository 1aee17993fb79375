package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs when one of the room screen's dialogs goes; kind 2: the crystal prize dialog (CrystalRewardAction), which the
 * room then no longer holds.
 */
public final class RoomDialogCallback implements Function0<Unit> {
    public final int kind;
    public final RoomFragment fragment;

    public RoomDialogCallback(int kind, RoomFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        this.fragment.rewardDialog = null;
        return Unit.INSTANCE;
    }
}
