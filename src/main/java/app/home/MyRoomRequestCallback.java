/*
 * Dispatches on the kind fixed at construction. Kinds 0, 1 and 4 receive a ResponseCallbacks
 * object and install two new instances of this class as its onSuccess and onError, so each request
 * setup yields a matching pair of result handlers. The result handlers update state held on
 * RoomListFragment (loading, pending, page, pageCount, lastRefreshTime and myRoom) and push lists
 * into its adapters and refresh view. Every call returns Unit.
 */
package app.home;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.MyRoomBean;

import app.ui.binding.EmptyRefreshBinding;
import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.MyRoomFetcher;
import app.core.AppServiceLocator;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;
import topic.bus.EventBus2;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import util.ErrorToast;
import coroutines.CoroutineLauncher;

/**
 * One class holding several room-list callbacks, chosen by kind. Kinds 0, 1 and 4 wire up success
 * and error handlers for a request. Kinds 2 and 3 handle the refresh, 5 and 6 the favorite paging,
 * and 7 and 8 the recent paging. Kind 9 reloads, 10 refreshes automatically when visible, and any
 * other kind reloads the top background.
 */
public final class MyRoomRequestCallback implements Function1 {
    /**
     * Fixed per instance. The configurator branches create the pairings 0 to 2 and 3, 1 to 5 and
     * 6, and 4 to 7 and 8.
     */
    public final int kind;
    public final RoomListFragment fragment;

    public MyRoomRequestCallback(RoomListFragment roomListFragment, int kind) {
        this.kind = kind;
        this.fragment = roomListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Stays null unless the recent-page branch finds a list; the other branches do not read
        // it.
        Collection collection = null;
        Unit unit = Unit.INSTANCE;
        RoomListFragment roomListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ResponseCallbacks refreshCallbacks = (ResponseCallbacks) obj;
                // A null receiver throws here, before any handler is installed.
                Intrinsics.checkNotNullParameter(refreshCallbacks, "$this$requestAsync");
                refreshCallbacks.onSuccess = new MyRoomRequestCallback(roomListFragment, 2);
                refreshCallbacks.onError = new MyRoomRequestCallback(roomListFragment, 3);
                break;
            case 1:
                ResponseCallbacks favoriteCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(favoriteCallbacks, "$this$requestAsync");
                favoriteCallbacks.onSuccess = new MyRoomRequestCallback(roomListFragment, 5);
                favoriteCallbacks.onError = new MyRoomRequestCallback(roomListFragment, 6);
                break;
            case 2:
                // A successful refresh resets paging, with both page and pageCount returning to 1.
                // Example: after two favorite pages and three recent pages, pageCount 3 and page 4
                // both drop back to 1.
                ApiResponse apiResponse = (ApiResponse) obj;
                roomListFragment.loading = false;
                roomListFragment.lastRefreshTime = System.currentTimeMillis();
                roomListFragment.pageCount = 1;
                roomListFragment.page = 1;
                ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.finishRefresh();
                // A null response leaves myRoom null, and each list target below then receives
                // null.
                roomListFragment.myRoom = apiResponse != null ? (MyRoomBean) apiResponse.getData() : null;
                String groupId = ChatSession.currentGroupId;
                ChatSession appDataCache = AppServiceLocator.getAppDataCache();
                MyRoomBean myRoomBean = apiResponse != null ? (MyRoomBean) apiResponse.getData() : null;
                // getClass throws a NullPointerException if the locator returned no cache, so the
                // background launch is not attempted in that case.
                appDataCache.getClass();
                // Store the fetched rooms in the cache in the background.
                CoroutineLauncher.launch(3, null, new MyRoomFetcher(appDataCache, myRoomBean, null), AsyncExecutor.scope);
                MyRoomBean currentRoom = roomListFragment.myRoom;
                // The room's own list, its favorites and its recents go to three different
                // targets: bindRoomList, the list adapter and the header adapter.
                roomListFragment.bindRoomList(currentRoom != null ? currentRoom.getMy_list() : null);
                roomListFragment.getListAdapter().setList(roomListFragment.myRoom != null ? roomListFragment.myRoom.getFavorite_list() : null);
                roomListFragment.getHeaderAdapter().setList(roomListFragment.myRoom != null ? roomListFragment.myRoom.getRecent_list() : null);
                ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.refreshLayout.setEnableLoadMore(true);
                break;
            case 3:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // loading is cleared and the refresh indicator stopped on both success and
                // failure.
                roomListFragment.loading = false;
                ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.finishRefresh();
                // ApiException errors are shown as a toast. Any other throwable is posted on the
                // bus as SHOW_NO_NETWORK_TIP.
                if (!(throwable instanceof ApiException)) {
                    EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                    break;
                } else {
                    ErrorToast.show(throwable);
                    break;
                }
            case 4:
                ResponseCallbacks recentCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(recentCallbacks, "$this$requestAsync");
                recentCallbacks.onSuccess = new MyRoomRequestCallback(roomListFragment, 7);
                recentCallbacks.onError = new MyRoomRequestCallback(roomListFragment, 8);
                break;
            case 5:
                ApiResponse favoriteResponse = (ApiResponse) obj;
                // pageCount advances only when a favorite list actually arrives, so a response
                // without one leaves it unchanged. pending is cleared either way.
                MyRoomBean favoriteData = favoriteResponse != null ? (MyRoomBean) favoriteResponse.getData() : null;
                if (favoriteData != null) {
                    ArrayList favorite_list = favoriteData.getFavorite_list();
                    if (favorite_list != null) {
                        roomListFragment.pageCount++;
                        roomListFragment.getListAdapter().addData(favorite_list);
                    }
                }
                roomListFragment.pending = false;
                break;
            case 6:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // Clearing pending on error matches the success path, so the flag does not stay
                // set after a failed request.
                roomListFragment.pending = false;
                break;
            case 7:
                ApiResponse recentResponse = (ApiResponse) obj;
                // page advances on every successful recent response, even one with no data, unlike
                // pageCount for favorites.
                roomListFragment.page++;
                MyRoomBean recentData = recentResponse != null ? (MyRoomBean) recentResponse.getData() : null;
                if (recentData != null) {
                    ArrayList recent_list = recentData.getRecent_list();
                    if (recent_list != null) {
                        roomListFragment.getHeaderAdapter().addData(recent_list);
                    }
                }
                ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.finishLoadMore();
                MyRoomBean latestData = recentResponse != null ? (MyRoomBean) recentResponse.getData() : null;
                if (latestData != null) {
                    collection = latestData.getRecent_list();
                }
                // A null or empty recent list marks the end, and setNoMoreData follows
                // finishLoadMore. Example: a response with three rooms adds them and leaves
                // load-more on, while one with zero rooms stops further loading.
                if (collection == null || collection.isEmpty()) {
                    ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.setNoMoreData();
                    break;
                }
                break;
            case 8:
                // A failure only stops the load-more indicator; page is left unchanged.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.finishLoadMore();
                break;
            case 9:
                Intrinsics.checkNotNullParameter(obj, "it");
                roomListFragment.loadRooms();
                break;
            case 10:
                Intrinsics.checkNotNullParameter(obj, "it");
                // autoRefresh is triggered only while the fragment is visible; otherwise the call
                // has no effect.
                if (roomListFragment.isVisible()) {
                    ((EmptyRefreshBinding) roomListFragment.getBinding()).recyclerView.autoRefresh();
                }
                break;
            default:
                // Every kind not listed above, including negative values, lands here.
                Intrinsics.checkNotNullParameter(obj, "it");
                roomListFragment.loadTopBackground();
                break;
        }
        return unit;
    }
}
