package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;

/**
 * A room request's callbacks (the user card's block requests, CallbackHub), picked by kind: 0 fills the
 * request's callbacks so that a success runs action (a Function0, e.g. UserRemovalAction); 1 is that
 * success. extra is kept for the callers that pass one.
 */
public final class ResponseCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object action;
    public final Object extra;

    public ResponseCallback(int kind, Object action, Object extra) {
        this.kind = kind;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public Unit invoke(Object obj) {
        switch (kind) {
            case 0:
                ((ResponseCallbacks) obj).onSuccess = new ResponseCallback(1, action, extra);
                return Unit.INSTANCE;
            default:
                ((Function0) action).invoke();
                return Unit.INSTANCE;
        }
    }
}
