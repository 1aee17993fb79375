package app.room;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The request callbacks of the room list screens' requests, chosen by kind. Kind 11 is the vote item's room command
 * (VoteListClickListener): the room hears of the vote through its IM group, so nothing is done with the answer and
 * the ResponseCallbacks keep their defaults.
 */
public final class ApiCallback implements Function1<Object, Object> {

    public final int kind;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object callbacks) {
        return Unit.INSTANCE;
    }
}
