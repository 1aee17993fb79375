package app.room;

import kotlin.jvm.functions.Function1;

/** RoomErrorCallback under the name RoomDetailRequestHandler uses (kinds 6, 12): hands the error on to the caller's callback. */
public final class ErrorForwarder extends RoomErrorCallback {
    public ErrorForwarder(int kind, Function1 callback) {
        super(kind, callback);
    }
}
