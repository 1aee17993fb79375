/*
 * Callbacks for loading the room rank list into RoomRankFragment, with kind picking the role. Kind
 * 0 configures a request's ResponseCallbacks, installing a kind 1 instance for success and a kind
 * 2 instance for errors. On success, kind 1 clears the fragment's request flag, records
 * lastLoadTime, stores the response's RanksBean, gives its rank_list to the refresh list and
 * rebinds the user info. On error, the remaining kind clears the same flag, ends the list's
 * refresh state and shows the error as a toast.
 */
package app.gift2;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RanksBean;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

import app.ui.binding.RoomRankBinding;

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

public final class RankLoadCallback implements Function1 {
    public final int kind;
    public final RoomRankFragment owner;

    public RankLoadCallback(RoomRankFragment roomRankFragment, int i) {
        this.kind = i;
        this.owner = roomRankFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final RoomRankFragment roomRankFragment = this.owner;
        switch (kind) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // The success handler is built through the two-argument constructor, which always
                // yields kind 1.
                requestAsync.onSuccess = new RankLoadCallback(roomRankFragment, requestAsync);
                requestAsync.onError = new RankLoadCallback(roomRankFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                // The flag and lastLoadTime are set before parsing, outside the try block, so they
                // change even if binding below throws.
                roomRankFragment.setRequestData(false);
                roomRankFragment.lastLoadTime = System.currentTimeMillis();
                ArrayList list = null;
                Object result;
                try {
                    RanksBean data;
                    String json;
                    // A null response or null data gives a null JSON string to the log, and
                    // setRanksBean then receives null.
                    if (apiResponse != null && (data = (RanksBean) apiResponse.getData()) != null) {
                        json = JsonUtils.toJson(data);
                    } else {
                        json = null;
                    }
                    Logger2.log(json);
                    roomRankFragment.setRanksBean(apiResponse != null ? (RanksBean) apiResponse.getData() : null);
                    RefreshRecyclerView refreshRecyclerView = ((RoomRankBinding) roomRankFragment.getBinding()).refreshRecyclerView;
                    RanksBean ranks = roomRankFragment.getRanksBean();
                    // The value is read back through getRanksBean, so the list receives null
                    // whenever no RanksBean was stored.
                    refreshRecyclerView.setData(ranks != null ? ranks.getRank_list() : list);
                    roomRankFragment.bindUserInfo();
                    result = unit;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // Any Throwable from the binding block is printed, not rethrown, and the callback
                // still returns Unit.
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    error.printStackTrace();
                }
                return unit;
            default:
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                roomRankFragment.setRequestData(false);
                ((RoomRankBinding) roomRankFragment.getBinding()).refreshRecyclerView.finishRefresh();
                ErrorToast.show(it);
                return unit;
        }
    }

    // Success callback; the request scope itself is not kept
    public RankLoadCallback(RoomRankFragment roomRankFragment, ResponseCallbacks requestAsync) {
        this.kind = 1;
        this.owner = roomRankFragment;
    }
}
