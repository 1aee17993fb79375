package app.room;

import kotlin.jvm.functions.Function1;

/** RoomErrorCallback under the name GiftListTask builds it by (kinds 15 and 16: a gift send's error, handed on to the caller's callback). */
public final class RoomCallbackAdapter extends RoomErrorCallback {
    public RoomCallbackAdapter(int kind, Function1 callback) {
        super(kind, callback);
    }
}
