package app.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks told of the login user that the user-center refresh loaded (common.EventCenter.send), kind as the
 * caller gives it. Kind 9 (ClearWalletCacheContinuation, after a prop was bought): the refresh itself stores the
 * user with the new balance, so there is nothing more to do with it here.
 */
public final class AppEvent implements Function1<Object, Object> {
    public final int kind;

    public AppEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object user) {
        return Unit.INSTANCE;
    }
}
