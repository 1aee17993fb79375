/*
 * Drives paged loading of a ListFragment's list through requestAsync callbacks. Type 0 fills a
 * ResponseCallbacks for a refresh, pointing success at type 2 and error at type 3; type 1 does the
 * same for load-more with types 4 and 5. All handlers act on the RefreshBinding's recyclerView,
 * and a load-more success advances the fragment's page counter.
 */
package app.room;

import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.binding.RefreshBinding;
import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

public final class RequestAsyncBlock implements Function1 {

    public final int type;
    public final ListFragment owner;
    public RequestAsyncBlock(ListFragment owner, int type){
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.type){
            case 0:
                ResponseCallbacks callbacks = (ResponseCallbacks)value;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new RequestAsyncBlock(owner, 2);
                callbacks.onError = new RequestAsyncBlock(owner, 3);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks moreCallbacks = (ResponseCallbacks)value;
                Intrinsics.checkNotNullParameter(moreCallbacks, "$this$requestAsync");
                moreCallbacks.onSuccess = new RequestAsyncBlock(owner, 4);
                moreCallbacks.onError = new RequestAsyncBlock(owner, 5);
                return Unit.INSTANCE;
            case 2:
                // A null response passes null to setData.
                ApiResponse response = (ApiResponse)value;
                ((RefreshBinding)owner.getBinding()).recyclerView.setData(response==null ? null :(ArrayList<? extends Object>)response.getData());

                return Unit.INSTANCE;
            case 3:
                Throwable error = (Throwable)value;
                Intrinsics.checkNotNullParameter(error, "it");
                ErrorToast.show(error);
                ((RefreshBinding)owner.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
            case 4:
                ApiResponse moreResponse = (ApiResponse)value;

                Object data;
                ((RefreshBinding)owner.getBinding()).recyclerView.finishLoadMore();
                if (moreResponse != null) {
                    data = (ArrayList)moreResponse.getData();
                } else {
                    data = null;
                }

                // page grows on any non-null list, even an empty one; an empty or missing list
                // then also marks no more data. E.g. on page 2 with 0 items returned, page becomes
                // 3 and setNoMoreData is called; with a null response page stays 2 and only
                // setNoMoreData runs.
                if (data != null) {
                    ((RefreshBinding)owner.getBinding()).recyclerView.addData((ArrayList)data);
                    owner.page++;
                }

                Collection items = moreResponse != null ? (Collection)(ArrayList)moreResponse.getData() : null;
                if (items == null || items.isEmpty()) {
                    ((RefreshBinding)owner.getBinding()).recyclerView.setNoMoreData();
                }
                return Unit.INSTANCE;
            default:
                // Any type above 4, or a negative one, is handled as a load-more failure.
                Throwable moreError = (Throwable)value;
                Intrinsics.checkNotNullParameter(moreError, "it");
                ErrorToast.show(moreError);
                ((RefreshBinding)owner.getBinding()).recyclerView.finishLoadMore();
                return Unit.INSTANCE;
        }
    }
}
