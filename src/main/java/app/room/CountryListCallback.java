/*
 * Builds the request callbacks that store a country list on the current room and then resume a
 * waiting coroutine. An instance whose kind is not 0 receives a ResponseCallbacks. It installs a
 * kind-0 instance as onSuccess, sharing the same list and continuation, and a ResultCallback as
 * onError. The kind-0 instance writes the list into RoomFragment.roomState's room detail when one
 * exists, then resumes the continuation.
 */
package app.room;

import java.util.ArrayList;

import app.liveroom.ChatRoomRtcController;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import net.ellazo.ResponseCallbacks;

public final class CountryListCallback implements Function1 {
    // Selects which callback this instance runs.
    public final int kind;
    /**
     * The list written into the room detail on success; the default branch passes this same list
     * to the kind-0 instance it creates.
     */
    public final ArrayList countryList;
    /**
     * Declared as the interface but always set from a CancellableContinuationImpl, which is why
     * the default branch can cast it back.
     */
    public final CancellableContinuation continuation;

    public CountryListCallback(ArrayList arrayList, CancellableContinuationImpl cancellableContinuation, int i) {
        this.kind = i;
        this.countryList = arrayList;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.countryList;
        CancellableContinuation continuation = this.continuation;
        switch (this.kind) {
            case 0:
                RoomDetailBean roomDetailBean2;
                ApiResponse apiResponse = (ApiResponse) obj;
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // With no room state or no room detail the list is simply not stored, but the
                // coroutine is still resumed below.
                if (chatRoomRtcController != null && (roomDetailBean2 = chatRoomRtcController.roomDetail) != null) {
                    roomDetailBean2.setCountry_list(arrayList);
                }
                // Resumes on every success path, so the awaiting coroutine is never left suspended
                // once the request succeeds.
                continuation.resumeWith(1);
                return unit;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) continuation;
                // The success handler is the kind-0 branch of this class, bound to the same list
                // and continuation.
                responseCallbacks.onSuccess = new CountryListCallback(arrayList, cancellableContinuation, 0);
                responseCallbacks.onError = new ResultCallback(cancellableContinuation, 8);
                return unit;
        }
    }
}
