package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** A request's error handler that hands the error on to the caller's own error callback (kind as the caller gives it). */
public class RoomErrorCallback implements Function1<Object, Object> {
    public final int kind;
    public final Function1 callback;

    public RoomErrorCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        if (callback != null) {
            callback.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
