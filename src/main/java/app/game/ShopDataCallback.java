/*
 * Handles the request wiring and the results of a paged prop list as one Function1 per action
 * number. All branches write to the same PagedListFragment's recycler view and pageIndex. The
 * first page result is cached in the background and replaces the list. Each further page is
 * appended and advances pageIndex until an empty or missing page ends paging. Errors go to
 * ErrorHandler, and the default action marks a single prop as bought and redraws the whole list.
 */
package app.game;

import androidx.annotation.NonNull;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.SaveStoreHeaddressListTask;
import app.core.AppServiceLocator;
import coroutines.CoroutineLauncher;
import app.ui.binding.RefreshSectionBinding;
import com.bumptech.glide.ErrorHandler;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.PropBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;

/**
 * Callbacks of the paged prop list, selected by {@code action}:
 * 0 = registers the first page handlers (4, 5), 1 = registers the next page handlers (2, 3),
 * 2 = next page loaded, 3 = next page failed, 4 = first page loaded, 5 = first page failed,
 * any other value marks the given prop as bought.
 */
public final class ShopDataCallback implements Function1 {

    public final int action;
    /**
     * Owner of the binding, the pageIndex and the list adapter that the branches update.
     */
    public final PagedListFragment fragment;

    public ShopDataCallback(@NonNull PagedListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param) {
        switch (action) {
            case 0: {
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) param;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");
                $this$requestAsync.onSuccess = new ShopDataCallback(fragment, 4);
                $this$requestAsync.onError = new ShopDataCallback(fragment, 5);
                return Unit.INSTANCE;
            }

            case 1: {
                ResponseCallbacks $this$requestAsync = (ResponseCallbacks) param;
                Intrinsics.checkNotNullParameter($this$requestAsync, "$this$requestAsync");
                $this$requestAsync.onSuccess = new ShopDataCallback(fragment, 2);
                $this$requestAsync.onError = new ShopDataCallback(fragment, 3);
                return Unit.INSTANCE;
            }

            case 2: {
                ApiResponse<ArrayList<PropBean>> response = (ApiResponse) param;
                ((RefreshSectionBinding)fragment.getBinding()).recyclerView.finishRefresh();
                // Any non-null list is appended and advances pageIndex, even an empty one; for
                // example, an empty page 4 moves pageIndex to 5 and then ends paging below.
                if (response != null) {
                    ArrayList<PropBean> data = response.getData();
                    if (data != null) {
                        ((RefreshSectionBinding)fragment.getBinding()).recyclerView.addData(data);
                        fragment.pageIndex++;
                    }
                }
                ArrayList<PropBean> data = (response != null) ? (ArrayList<PropBean>) response.getData() : null;
                // A null response, null data or an empty list all call setNoMoreData.
                if (data == null || data.isEmpty()) {
                    ((RefreshSectionBinding)fragment.getBinding()).recyclerView.setNoMoreData();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Throwable it = (Throwable) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // pageIndex is left as it was, unlike after a successful page.
                ErrorHandler.handle(it);
                ((RefreshSectionBinding)fragment.getBinding()).recyclerView.finishRefresh();
                return Unit.INSTANCE;
            }

            case 4: {
                ApiResponse<ArrayList<PropBean>> response = (ApiResponse) param;
                String userId = ChatSession.currentGroupId;
                ChatSession appDataCache = AppServiceLocator.getDataCache();
                ArrayList<PropBean> dataList = (response != null) ? response.getData() : null;
                // getClass throws NullPointerException if the data cache is null, before the save
                // task is built.
                appDataCache.getClass();
                // The possibly null list is saved on AsyncExecutor.scope in the background while
                // the same list replaces the displayed data.
                CoroutineLauncher.launch(3, null, new SaveStoreHeaddressListTask(appDataCache, dataList, null), AsyncExecutor.scope);
                RefreshSectionBinding binding = (RefreshSectionBinding)fragment.getBinding();
                ArrayList<PropBean> data = (response != null) ? response.getData() : null;
                binding.recyclerView.setData(data);
                ArrayList<PropBean> data2 = (response != null) ? response.getData() : null;
                // Load-more is enabled for any non-null list, even an empty one; a null list
                // leaves the setting unchanged.
                if (data2 != null) {
                    ((RefreshSectionBinding)fragment.getBinding()).recyclerView.refreshLayout.setEnableLoadMore(true);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Throwable it = (Throwable) param;
                Intrinsics.checkNotNullParameter(it, "it");
                ((RefreshSectionBinding)fragment.getBinding()).recyclerView.showError();
                // The error view has already been switched on just above, before the handler runs.
                ErrorHandler.handle(it);
                return Unit.INSTANCE;
            }

            default: {
                PropBean it = (PropBean) param;
                Intrinsics.checkNotNullParameter(it, "it");
                // The flag is set on the passed PropBean itself, and notifyDataSetChanged then
                // redraws every row rather than only the changed one.
                it.set_buy(true);
                fragment.getListAdapter().notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }
    }
}
