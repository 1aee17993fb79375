package reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The game view model's update callback that GameMatchFragment sets (kind 0, target the fragment):
 * RoomPlayerManager.updateCallback. Nothing in the tree calls updateCallback, and what kind 0 does
 * with an update is not known here, so invoking it does nothing yet.
 */
public final class GiftRewardDialog implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public GiftRewardDialog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object update) {
        return Unit.INSTANCE;
    }
}
