/*
 * Drives the load-more and refresh requests of a paged list on TypedListFragment. It has the same
 * branches as HistoryLoadAction, but the kind numbers are swapped. Kind 0 configures load-more,
 * with results going to kinds 2 and 3. Kind 1 configures refresh, with results going to kind 4 and
 * the default branch. pageIndex on the fragment is the only state changed.
 */
package app.game;

import app.ui.binding.RefreshOnlyBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;
import java.util.Collection;
import util.ErrorToast;

public final class PageLoadAction implements Function1 {
    public final int kind;
    public final TypedListFragment presenter;

    public PageLoadAction(TypedListFragment typedListFragment, int i) {
        this.kind = i;
        this.presenter = typedListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                TypedListFragment typedListFragment = this.presenter;
                responseCallbacks.onSuccess = new PageLoadAction(typedListFragment, 2);
                responseCallbacks.onError = new PageLoadAction(typedListFragment, 3);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                TypedListFragment typedListFragment2 = this.presenter;
                responseCallbacks2.onSuccess = new PageLoadAction(typedListFragment2, 4);
                responseCallbacks2.onError = new PageLoadAction(typedListFragment2, 5);
                return Unit.INSTANCE;
            // Load-more result: the footer is stopped first, then any non-null list is appended
            // and pageIndex advanced, so 10 items with pageIndex at 1 make it 2.
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                TypedListFragment typedListFragment3 = this.presenter;
                ((RefreshOnlyBinding) typedListFragment3.getBinding()).recyclerView.finishLoadMore();
                if (apiResponse != null) {
                    ArrayList data = (ArrayList) apiResponse.getData();
                    if (data != null) {
                        ((RefreshOnlyBinding) typedListFragment3.getBinding()).recyclerView.addData(data);
                        typedListFragment3.pageIndex++;
                    }
                }
                Collection collection = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                // A null or empty page calls loadMoreEnd; an empty but non-null list has still
                // advanced pageIndex above.
                if (collection == null || collection.isEmpty()) {
                    ((RefreshOnlyBinding) typedListFragment3.getBinding()).recyclerView.loadMoreEnd();
                }
                return Unit.INSTANCE;
            // Load-more failure: stops the footer and leaves pageIndex unchanged.
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.finishLoadMore();
                return Unit.INSTANCE;
            // Refresh result replaces the list; a null response passes null to setNewData.
            case 4:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.setNewData(apiResponse2 != null ? (ArrayList) apiResponse2.getData() : null);
                return Unit.INSTANCE;
            // Refresh failure: shows the error and stops the refresh indicator.
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                ErrorToast.show(th2);
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
        }
    }
}
