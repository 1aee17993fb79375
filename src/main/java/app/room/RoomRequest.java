package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

/**
 * Wires one room request (the requestAsync block): on success the action runs (UserActionClickListener: kind 9,
 * dismissing the user card once admin is granted); a failure goes to onError when one is given, else to the
 * default error handling.
 */
public final class RoomRequest implements Function1 {
    public final int kind;
    public final Function0 action;
    public final Function1 onError;

    public RoomRequest(int kind, Function0 action, Function1 onError) {
        this.kind = kind;
        this.action = action;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
        Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
        Function0 action = this.action;
        responseCallbacks.onSuccess = (Function1) data -> {
            action.invoke();
            return Unit.INSTANCE;
        };
        if (this.onError != null) {
            responseCallbacks.onError = this.onError;
        }
        return Unit.INSTANCE;
    }
}
