/*
 * Handles one paged video-list request for VideoListFragment, with type picking the role. Types 0
 * and 1 receive the request's ResponseCallbacks and install a new success/error pair bound to the
 * same fragment: 2 and 3 for the next page, 4 and 5 for a refresh. The success handlers merge the
 * response data into the fragment's items list and drive the recycler view's load-more and refresh
 * indicators. The error handlers stop the indicator and show the throwable as a toast.
 */
package app.ktv;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import coroutines.CoroutineLauncher;
import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.KtvVideoListFetcher;
import app.core.AppServiceLocator;
import app.ui.binding.PagedListBinding;

import com.prilevio.common.net.bean.ApiResponse;

import java.util.ArrayList;

import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

public final class RequestCallback implements Function1 {
    // 0 and 1 wire up a request; 2/3 handle a next-page result, 4/5 a refreshed first page
    public final int type;
    public final VideoListFragment owner;

    public RequestCallback(VideoListFragment videoListFragment, int type) {
        this.type = type;
        this.owner = videoListFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        ArrayList pageData;
        ArrayList loadedData;
        ArrayList refreshData;
        VideoListFragment videoListFragment = this.owner;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The new handlers capture the same fragment, so results land in the screen that
                // made the request.
                responseCallbacks.onSuccess = new RequestCallback(videoListFragment, 2);
                responseCallbacks.onError = new RequestCallback(videoListFragment, 3);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new RequestCallback(videoListFragment, 4);
                responseCallbacks2.onError = new RequestCallback(videoListFragment, 5);
                return unit;
            case 2:
                // The load-more spinner stops before any data handling, so it stops even when the
                // response is null.
                ApiResponse apiResponse2 = (ApiResponse) obj;
                ((PagedListBinding) videoListFragment.getBinding()).recyclerView.finishLoadMore();
                // pageIndex advances on every successful reply, including an empty or null page.
                videoListFragment.pageIndex++;
                if (apiResponse2 != null && (pageData = (ArrayList) apiResponse2.getData()) != null) {
                    videoListFragment.items.addAll(pageData);
                }
                ((PagedListBinding) videoListFragment.getBinding()).recyclerView.onPageLoaded(apiResponse2 != null ? (ArrayList) apiResponse2.getData() : null);
                // A null response, null data or an empty page marks the end, so a reply with 0
                // items disables further load-more.
                if (apiResponse2 == null || (loadedData = (ArrayList) apiResponse2.getData()) == null || loadedData.isEmpty()) {
                    ((PagedListBinding) videoListFragment.getBinding()).recyclerView.setNoMoreData();
                }
                return unit;
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ((PagedListBinding) videoListFragment.getBinding()).recyclerView.finishLoadMore();
                // Error handlers only stop the indicator and toast; items and pageIndex are left
                // unchanged.
                ErrorToast.show(th);
                return unit;
            case 4:
                ApiResponse apiResponse3 = (ApiResponse) obj;
                ((PagedListBinding) videoListFragment.getBinding()).recyclerView.finishRefresh();
                String groupId = ChatSession.currentGroupId;
                ChatSession appDataCache = AppServiceLocator.getAppDataCache();
                int categoryId = videoListFragment.categoryId;
                ArrayList list = apiResponse3 != null ? (ArrayList) apiResponse3.getData() : null;
                CoroutineScope scope = AsyncExecutor.scope;
                // The raw refresh list, possibly null, is passed with the data cache and
                // categoryId to a KtvVideoListFetcher launched in AsyncExecutor's scope; this call
                // does not wait for it.
                CoroutineLauncher.launch(3, null, new KtvVideoListFetcher(appDataCache, categoryId, list, null), scope);
                // The list is replaced, not merged. With null data, items stay empty and load-more
                // is not re-enabled, but setList still shows the empty list.
                videoListFragment.items.clear();
                if (apiResponse3 != null && (refreshData = (ArrayList) apiResponse3.getData()) != null) {
                    videoListFragment.items.addAll(refreshData);
                    ((PagedListBinding) videoListFragment.getBinding()).recyclerView.refreshLayout.setEnableLoadMore(true);
                }
                videoListFragment.getAdapter().setList(videoListFragment.items);
                return unit;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                ((PagedListBinding) videoListFragment.getBinding()).recyclerView.finishRefresh();
                ErrorToast.show(th2);
                return unit;
        }
    }
}
