/*
 * Fills the tribe page's localMembers through a synchronous request and records completion in a
 * shared Ref.BooleanRef. Kind 0 configures the requestSync receiver: a kind 1 instance handles
 * success and UiEventHandler(23) handles errors. Kind 1 copies the response data into the list.
 * Both instances hold the same BooleanRef, so a flag set by the success handler is seen by whoever
 * created it.
 */
package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;

import app.room.game.UiEventHandler;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SuperAdminSyncCallback implements Function1 {
    public final int kind;
    public final TribeDetailFragment host;
    public final Ref.BooleanRef loaded;

    public SuperAdminSyncCallback(TribeDetailFragment tribeDetailFragment, Ref.BooleanRef loaded, int kind) {
        this.kind = kind;
        this.host = tribeDetailFragment;
        this.loaded = loaded;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Ref.BooleanRef loaded = this.loaded;
        TribeDetailFragment tribeDetailFragment = this.host;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                ArrayList arrayList = TribeDetailFragment.memberCache;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestSync");
                responseCallbacks.onSuccess = new SuperAdminSyncCallback(tribeDetailFragment, loaded, 1);
                responseCallbacks.onError = new UiEventHandler(23);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // localMembers is cleared first, so a null response or null data leaves it empty
                // rather than holding old entries.
                tribeDetailFragment.localMembers.clear();
                if (apiResponse != null) {
                    ArrayList data = (ArrayList) apiResponse.getData();
                    if (data != null) {
                        ArrayList arrayList2 = tribeDetailFragment.localMembers;
                        // The data is cast unchecked to ArrayList and appended in its response
                        // order.
                        arrayList2.addAll(data);
                        Logger2.i("superAdminIds:" + arrayList2);
                    }
                }
                // The flag is set even when the response or its data is null, so it means the
                // success handler ran, not that entries arrived. The error path never sets it.
                loaded.element = true;
                return unit;
        }
    }
}
