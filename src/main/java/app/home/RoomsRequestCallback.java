/*
 * Callback set for the hot-tab room list and banner requests of a HotTabFragment; the type field
 * picks the role. Types 0, 1 and 5 receive a ResponseCallbacks and install handlers: 0 for the
 * refresh request (success type 3, error type 4), 1 for the banner request (success type 2), and 5
 * for loading more (success 6, error 7). The handlers update the fragment's isRefreshing,
 * lastLoadTime and page fields and its two bindings. Type 8 starts an auto refresh while the
 * fragment is visible, and any type above 8 reloads the top background.
 */
package app.home;

import android.view.View;

import com.prilevio.common.net.bean.ApiResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.chat.ChatSession;
import app.chat.BannerDataFetcher;
import app.chat.SaveRecommendRoomTask;
import app.tribe.MiscCallbacks;
import app.core.AppServiceLocator;
import coroutines.CoroutineLauncher;
import app.ui.binding.RefreshListBinding3;
import topic.bus.EventBus2;
import util.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import util.ErrorToast;
import app.chat.AsyncExecutor;
import kotlinx.coroutines.CoroutineScope;

public final class RoomsRequestCallback implements Function1<Object, Object> {
    /**
     * Types 0 to 8 have their own branches; 9 and above take the default.
     */
    public final int type;
    public final HotTabFragment fragment;

    /**
     * Always builds the refresh success handler, type 3, whatever callbacks object is passed.
     */
    public RoomsRequestCallback(ResponseCallbacks callbacks, HotTabFragment fragment) {
        this.type = 3;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        // Stays null unless a branch reads a response, so a null response is treated as an empty
        // list.
        ArrayList list = null;
        int visible = 0;
        Unit unit = Unit.INSTANCE;
        HotTabFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) o;
                    callbacks.onSuccess = new RoomsRequestCallback(callbacks, fragment);
                    callbacks.onError = new RoomsRequestCallback(fragment, 4);
                    return unit;
                }
            case 1:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) o;
                    callbacks.onSuccess = new RoomsRequestCallback(fragment, 2);
                    // Banner errors go to MiscCallbacks with code 26 rather than to this class.
                    callbacks.onError = new MiscCallbacks(26);
                    return unit;
                }
            case 2:
                {
                    ApiResponse response = (ApiResponse) o;
                    ChatSession cache = AppServiceLocator.getDataCache();
                    ArrayList banners = response != null ? (ArrayList) response.getData() : null;
                    CoroutineScope scope = AsyncExecutor.scope;
                    // The banner data is passed to a BannerDataFetcher launched on
                    // AsyncExecutor.scope, then shown on the second binding's banner.
                    CoroutineLauncher.launch(3, null, new BannerDataFetcher(cache, banners, null), scope);
                    fragment.getSecondBinding().banner.setDatas(response != null ? (ArrayList) response.getData() : null);
                    View root = fragment.getSecondBinding().root;
                    if (response != null) {
                        list = (ArrayList) response.getData();
                    }
                    // Hide the banner when there is no data
                    root.setVisibility(((list != null && !list.isEmpty() ? 0 : 1) ^ 1) == 0 ? 8 : visible);
                    return unit;
                }
            case 3:
                {
                    ApiResponse response = (ApiResponse) o;
                    try {
                        // The refreshing flag is cleared and the load time stamped before any step
                        // that can throw.
                        fragment.isRefreshing = false;
                        fragment.lastLoadTime = System.currentTimeMillis();
                        ArrayList data;
                        String json;
                        if (response != null && (data = (ArrayList) response.getData()) != null) {
                            json = JsonUtils.toJson(data);
                        } else {
                            json = null;
                        }
                        Logger2.log(json);
                        ChatSession cache = AppServiceLocator.getDataCache();
                        ArrayList rooms = response != null ? (ArrayList) response.getData() : null;
                        CoroutineScope scope = AsyncExecutor.scope;
                        // Saves the room list through SaveRecommendRoomTask on
                        // AsyncExecutor.scope, then shows the list; a null response sets null
                        // data.
                        CoroutineLauncher.launch(3, null, new SaveRecommendRoomTask(cache, rooms, null), scope);
                        ((RefreshListBinding3) fragment.getBinding()).recyclerView.setData(response != null ? (ArrayList) response.getData() : list);
                        if (response != null) {
                            ArrayList loadedRooms = (ArrayList) response.getData();
                        }
                        SmartRefreshLayout refreshLayout = ((RefreshListBinding3) fragment.getBinding()).recyclerView.refreshLayout;
                        refreshLayout.setEnableLoadMore(true);
                    } catch (Throwable e) {
                        // Any throwable from these steps is caught here, so the callback still
                        // returns Unit.
                        ResultKt.createFailure(e);
                    }
                    return unit;
                }
            case 4:
                {
                    Throwable throwable = (Throwable) o;
                    fragment.isRefreshing = false;
                    ((RefreshListBinding3) fragment.getBinding()).recyclerView.finishRefresh();
                    // Throwables other than ApiException post SHOW_NO_NETWORK_TIP on EventBus2; an
                    // ApiException is shown by ErrorToast.
                    if (!(throwable instanceof ApiException)) {
                        EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                    } else {
                        ErrorToast.show(throwable);
                    }
                    return unit;
                }
            case 5:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) o;
                    callbacks.onSuccess = new RoomsRequestCallback(fragment, 6);
                    callbacks.onError = new RoomsRequestCallback(fragment, 7);
                    return unit;
                }
            case 6:
                {
                    ApiResponse response = (ApiResponse) o;
                    ArrayList data;
                    String json;
                    if (response != null && (data = (ArrayList) response.getData()) != null) {
                        json = JsonUtils.toJson(data);
                    } else {
                        json = null;
                    }
                    Logger2.log(json);
                    // page advances before the data is appended, even when the response is null;
                    // starting from page 2, one load-more leaves it at 3.
                    fragment.page++;
                    RefreshListBinding3 binding = (RefreshListBinding3) fragment.getBinding();
                    ArrayList rooms = response != null ? (ArrayList) response.getData() : null;
                    binding.recyclerView.addData(rooms);
                    if (response != null) {
                        list = (ArrayList) response.getData();
                    }
                    // An empty or null page marks the list as having no more data.
                    if (list == null || list.isEmpty()) {
                        ((RefreshListBinding3) fragment.getBinding()).recyclerView.setNoMoreData();
                    }
                    return unit;
                }
            // A failed load-more only shows the list's error state; page and isRefreshing are left
            // unchanged.
            case 7:
                ((RefreshListBinding3) fragment.getBinding()).recyclerView.showError();
                return unit;
            case 8:
                if (fragment.isVisible()) {
                    ((RefreshListBinding3) fragment.getBinding()).recyclerView.autoRefresh();
                }
                return unit;
            default:
                // Every type above 8 reloads the top background.
                fragment.loadTopBackground();
                return unit;
        }
    }

    public RoomsRequestCallback(HotTabFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
