/*
 * Callbacks for a RoomUserListFragment's paged list requests. Modes 0 and 1 configure a
 * ResponseCallbacks: mode 0 installs the load-more handlers (modes 2 and 3) and mode 1 installs
 * the refresh handlers (modes 4 and 5). Success handlers put response data into the fragment's
 * RefreshListBinding list; error handlers show a toast and stop the matching loading indicator.
 */
package app.room;

import com.prilevio.common.net.bean.ApiResponse;

import app.ui.binding.RefreshListBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;
import util.ErrorToast;

public final class RoomRequestHandler implements Function1 {
    public final int mode;
    public final RoomUserListFragment fragment;

    public RoomRequestHandler(RoomUserListFragment roomUserListFragment, int i) {
        this.mode = i;
        this.fragment = roomUserListFragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Any mode above 4 falls to the default branch, the refresh error handler.
        switch (this.mode) {
            case 0: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RoomRequestHandler(this.fragment, 2);
                requestAsync.onError = new RoomRequestHandler(this.fragment, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ResponseCallbacks requestAsync = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new RoomRequestHandler(this.fragment, 4);
                requestAsync.onError = new RoomRequestHandler(this.fragment, 5);
                return Unit.INSTANCE;
            }
            case 2: {
                ApiResponse response = (ApiResponse) obj;
                RefreshListBinding refreshListBinding = (RefreshListBinding) this.fragment.getBinding();
                // Load-more is finished first, so the loading footer ends whatever the response
                // holds, including a null response.
                refreshListBinding.recyclerView.finishLoadMore();
                if (response != null) {
                    ArrayList arrayList = (ArrayList) response.getData();
                    if (arrayList != null) {
                        ((RefreshListBinding) this.fragment.getBinding()).recyclerView.addData(arrayList);
                        // page advances only when the response carries a non-null list, so a null
                        // response or null data leaves it unchanged.
                        this.fragment.page++;
                    }
                }
                ArrayList arrayList2 = null;
                if (response != null) {
                    arrayList2 = (ArrayList) response.getData();
                }
                // A null response, null data or an empty list marks the end; a page of 20 items
                // keeps load-more open, while 0 items stops it.
                if (arrayList2 == null || arrayList2.isEmpty()) {
                    ((RefreshListBinding) this.fragment.getBinding()).recyclerView.setNoMoreData();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ErrorToast.show(error);
                ((RefreshListBinding) this.fragment.getBinding()).recyclerView.finishLoadMore();
                return Unit.INSTANCE;
            }
            case 4: {
                ApiResponse response = (ApiResponse) obj;
                RefreshListBinding refreshListBinding2 = (RefreshListBinding) this.fragment.getBinding();
                ArrayList list = response != null ? (ArrayList) response.getData() : null;
                // Refresh replaces the whole list; a null response passes null to setData.
                refreshListBinding2.recyclerView.setData(list);
                return Unit.INSTANCE;
            }
            default: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ErrorToast.show(error);
                ((RefreshListBinding) this.fragment.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
            }
        }
    }
}
