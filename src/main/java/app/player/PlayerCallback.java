package app.player;

import com.tencent.imsdk.v2.V2TIMManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm actions on one user, kind as the caller gives it. Kind 2 (DebouncedClickListener, the
 * clear-history dialog's OK): clears the one-to-one chat history with the user.
 */
public final class PlayerCallback implements Function1<Object, Object> {
    public final String userId;
    public final int kind;

    public PlayerCallback(String userId, int kind) {
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        if (kind == 2) {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userId, null);
        }
        return Unit.INSTANCE;
    }
}
