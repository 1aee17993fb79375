/*
 * Suspend lambda taking a coroutine scope, a view or seek bar, and a continuation. invoke builds a
 * fresh instance of the same kind and runs its body at once with Unit. Kind 0 passes the current
 * room number to ResourceUtils.copyText and shows the room id copied toast, while kind 1 does
 * nothing. Neither body suspends, so invoke always returns Unit.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import android.view.View;
import android.widget.SeekBar;

import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import com.prilevio.common.net.bean.RoomDetailBean;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import util.JsonUtils;
import util.ResourceUtils;

public final class RoomNumberCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * 0 copies the room number; any other value runs the empty seek bar body.
     */
    public final int kind;

    public RoomNumberCoroutine(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.kind = i2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        switch (kind) {
            case 0:
                View view = (View) obj2;
                Continuation continuation = (Continuation) obj3;
                // A new instance per call gives each run its own continuation; arity 3 matches the
                // three invoke arguments.
                RoomNumberCoroutine roomNumberCoroutine = new RoomNumberCoroutine(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                roomNumberCoroutine.invokeSuspend(unit);
                return unit;
            default:
                SeekBar seekBar = (SeekBar) obj2;
                Continuation continuation2 = (Continuation) obj3;
                RoomNumberCoroutine roomNumberCoroutine2 = new RoomNumberCoroutine(3, continuation2, 1);
                Unit unit2 = Unit.INSTANCE;
                roomNumberCoroutine2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        RoomDetailBean roomDetailBean;
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows only a failed result; invoke always passes Unit, so runs
                // started from invoke go on.
                ResultKt.throwOnFailure(obj);
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // A missing room state or detail passes null to copyText, and the toast is still
                // shown.
                String room_number = (chatRoomRtcController == null || (roomDetailBean = chatRoomRtcController.roomDetail) == null) ? null : roomDetailBean.getRoom_number();
                ResourceUtils.copyText(room_number);
                JsonUtils.showToast(ResourceUtils.getString(R.string.room_id_copied, null));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Returns Unit with no other work once the incoming result is checked.
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
