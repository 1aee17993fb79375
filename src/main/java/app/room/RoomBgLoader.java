/*
 * Loads room background options into a CreateRoomFragment's adapter. Kind 0 receives the request's
 * ResponseCallbacks and installs a kind-1 instance for success and RoomCallbacks(6), which shows
 * the error through ErrorToast, for failure. Kind 1 empties the adapter, adds the returned list,
 * then inserts one extra RoomBgBean at position 0. The constructor fixes the kind: the
 * one-argument form builds the setup instance, and the two-argument form builds the response
 * handler.
 */
package app.room;

import kotlin.Result;
import kotlin.ResultKt;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomBgBean;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

/* kind 0 sets up the request callbacks, kind 1 fills the adapter with the loaded backgrounds. */
public final class RoomBgLoader implements Function1<Object, Object> {
    public final int kind;
    public final CreateRoomFragment owner;

    /**
     * Builds the setup instance handed to the request.
     */
    public RoomBgLoader(CreateRoomFragment createRoomFragment) {
        this.kind = 0;
        this.owner = createRoomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    // responseCallbacks is passed only to choose the two-argument constructor,
                    // which makes the kind-1 handler.
                    responseCallbacks.onSuccess = new RoomBgLoader(this.owner, responseCallbacks);
                    responseCallbacks.onError = new RoomCallbacks(6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    CreateRoomFragment createRoomFragment = this.owner;
                    // Clearing and redrawing come first, so a null response or null data still
                    // leaves the list empty rather than stale.
                    createRoomFragment.getCountryAdapter().getData().clear();
                    createRoomFragment.getCountryAdapter().notifyDataSetChanged();
                    Unit unit = Unit.INSTANCE;
                    if (apiResponse != null) {
                        ArrayList arrayList = (ArrayList) apiResponse.getData();
                        if (arrayList != null) {
                            Object result;
                            // Failures while filling the adapter are only printed
                            try {
                                createRoomFragment.getCountryAdapter().addData(arrayList);
                                // The extra entry is inserted after the loaded items, so it ends
                                // up first; for example, 3 returned backgrounds give 4 entries
                                // with this bean at index 0.
                                createRoomFragment.getCountryAdapter().addData(0, new RoomBgBean(-1, null, 2, null));
                                result = unit;
                            } catch (Throwable th) {
                                // Any throwable is wrapped as a Result failure, as Kotlin's
                                // runCatching does, and the handler still returns Unit. A failure
                                // after the first addData leaves the loaded items without the
                                // leading entry.
                                result = ResultKt.createFailure(th);
                            }
                            Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                            if (failure != null) {
                                failure.printStackTrace();
                            }
                        }
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the kind-1 instance that fills the adapter from the response.
     */
    public RoomBgLoader(CreateRoomFragment createRoomFragment, ResponseCallbacks responseCallbacks) {
        this.kind = 1;
        this.owner = createRoomFragment;
    }
}
