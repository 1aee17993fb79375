/*
 * Callbacks for loading RoomTrendFragment's list, with kind picking the role. Kind 0 configures a
 * request's ResponseCallbacks, installing a kind 1 instance for success and a kind 2 instance for
 * errors. On success, kind 1 clears the fragment's request flag, records lastLoadTime, logs the
 * data as JSON, stores the response list in the fragment's items and hands that list to the
 * recycler view. On error, the remaining kind clears the flag, ends the refresh state and shows
 * the error as a toast.
 */
package app.gift2;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.FrameRefreshListBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;

import util.JsonUtils;

import util.Logger2;

import kotlin.jvm.internal.Intrinsics;

import lang.Result;
import kotlin.Unit;

import kotlin.ResultKt;
import util.ErrorToast;

public final class TabListLoadCallback implements Function1 {
    public final int kind;
    public final RoomTrendFragment owner;

    public TabListLoadCallback(RoomTrendFragment roomTrendFragment, int i) {
        this.kind = i;
        this.owner = roomTrendFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final RoomTrendFragment roomTrendFragment = this.owner;
        switch (kind) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // The two-argument constructor always produces the kind 1 success handler.
                requestAsync.onSuccess = new TabListLoadCallback(roomTrendFragment, requestAsync);
                requestAsync.onError = new TabListLoadCallback(roomTrendFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // The flag and timestamp are set outside the try block, so they update even when
                // binding fails.
                roomTrendFragment.setRequestData(false);
                roomTrendFragment.lastLoadTime = System.currentTimeMillis();
                ArrayList list = null;
                Object result;
                try {
                    ArrayList data;
                    String json;
                    if (apiResponse != null && (data = (ArrayList) apiResponse.getData()) != null) {
                        json = JsonUtils.toJson(data);
                    } else {
                        json = null;
                    }
                    Logger2.log(json);
                    // items is replaced by the response's list, or by null when the response is
                    // null. The recycler view receives that same reference, so the fragment and
                    // the view share one list.
                    roomTrendFragment.items = apiResponse != null ? (ArrayList) apiResponse.getData() : list;
                    ((FrameRefreshListBinding) roomTrendFragment.getBinding()).recyclerView.setData(roomTrendFragment.items);
                    result = unit;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // Any Throwable from logging or binding is printed, not rethrown.
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    error.printStackTrace();
                }
                return unit;
            default:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                roomTrendFragment.setRequestData(false);
                ((FrameRefreshListBinding) roomTrendFragment.getBinding()).recyclerView.finishRefresh();
                ErrorToast.show(it);
                return unit;
        }
    }

    // Success callback; the request scope itself is not kept
    public TabListLoadCallback(RoomTrendFragment roomTrendFragment, ResponseCallbacks requestAsync) {
        this.kind = 1;
        this.owner = roomTrendFragment;
    }
}
