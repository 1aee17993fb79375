/*
 * Configures a room-detail request's ResponseCallbacks for RoomFragment and carries the room
 * detail, a success callback and an error callback into the handlers it installs. Kind 0 installs
 * FavoriteToggleAction 0 with ErrorForwarder 6; any other kind installs FavoriteToggleAction 1
 * with ErrorForwarder 12. Both forwarders wrap the caller's onError, and both toggle actions
 * receive the same detail, owner and onSuccess.
 */
package app.room;

import com.prilevio.common.net.bean.RoomDetailBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class RoomDetailRequestHandler implements Function1 {
    public final int kind;
    public final RoomDetailBean detail;
    public final RoomFragment owner;
    /**
     * Held only to hand on to FavoriteToggleAction; invoke never calls it directly.
     */
    public final Function0 onSuccess;
    public final Function1 onError;

    public RoomDetailRequestHandler(RoomDetailBean roomDetailBean, RoomFragment roomFragment, Function0 function0, Function1 function1, int i) {
        this.kind = i;
        this.detail = roomDetailBean;
        this.owner = roomFragment;
        this.onSuccess = function0;
        this.onError = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new FavoriteToggleAction(this.detail, this.owner, this.onSuccess, 0);
                responseCallbacks.onError = new ErrorForwarder(6, this.onError);
                return Unit.INSTANCE;
            default:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new FavoriteToggleAction(this.detail, this.owner, this.onSuccess, 1);
                responseCallbacks2.onError = new ErrorForwarder(12, this.onError);
                return Unit.INSTANCE;
        }
    }
}
