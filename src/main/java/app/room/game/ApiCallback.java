package app.room.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The request callbacks of the room game screen's requests, chosen by kind. Kind 12 is the
 * leave-game request of GameButtonClickAction: nothing is done with its answer, so the
 * ResponseCallbacks keep their defaults.
 */
public final class ApiCallback implements Function1<Object, Object> {

    public final int kind;

    public final Object target;

    public ApiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object callbacks) {
        return Unit.INSTANCE;
    }
}
