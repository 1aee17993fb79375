/*
 * Drives the refresh and load-more requests of a paged list on TypedListFragment2. Kind 0
 * configures a refresh, with results going to kinds 2 and 3. Kind 1 configures a load-more, with
 * results going to kind 4 and the default branch. pageIndex on the fragment is the only state
 * changed, and only the load-more success branch advances it.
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

public final class HistoryLoadAction implements Function1 {
    public final int kind;
    public final TypedListFragment2 presenter;

    public HistoryLoadAction(TypedListFragment2 typedListFragment2, int i) {
        this.kind = i;
        this.presenter = typedListFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                TypedListFragment2 typedListFragment2 = this.presenter;
                responseCallbacks.onSuccess = new HistoryLoadAction(typedListFragment2, 2);
                responseCallbacks.onError = new HistoryLoadAction(typedListFragment2, 3);
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                TypedListFragment2 typedListFragment22 = this.presenter;
                responseCallbacks2.onSuccess = new HistoryLoadAction(typedListFragment22, 4);
                responseCallbacks2.onError = new HistoryLoadAction(typedListFragment22, 5);
                return Unit.INSTANCE;
            // Refresh result replaces the whole list; pageIndex is not touched here.
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.setNewData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                return Unit.INSTANCE;
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
            // Load-more result. finishLoadMore runs first, so the footer is stopped whatever the
            // response holds.
            case 4:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                TypedListFragment2 typedListFragment23 = this.presenter;
                ((RefreshOnlyBinding) typedListFragment23.getBinding()).recyclerView.finishLoadMore();
                if (apiResponse2 != null) {
                    ArrayList data = (ArrayList) apiResponse2.getData();
                    // Any non-null list, even an empty one, is appended and advances pageIndex:
                    // from 2, a page of 10 items leaves pageIndex at 3, and so does an empty page.
                    if (data != null) {
                        ((RefreshOnlyBinding) typedListFragment23.getBinding()).recyclerView.addData(data);
                        typedListFragment23.pageIndex++;
                    }
                }
                Collection collection = apiResponse2 != null ? (ArrayList) apiResponse2.getData() : null;
                // A null or empty page calls loadMoreEnd to mark that no more pages remain.
                if (collection == null || collection.isEmpty()) {
                    ((RefreshOnlyBinding) typedListFragment23.getBinding()).recyclerView.loadMoreEnd();
                }
                return Unit.INSTANCE;
            // Load-more failure: stops the footer and leaves pageIndex unchanged.
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                ErrorToast.show(th2);
                ((RefreshOnlyBinding) this.presenter.getBinding()).recyclerView.finishLoadMore();
                return Unit.INSTANCE;
        }
    }
}
