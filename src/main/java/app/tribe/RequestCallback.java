/*
 * Serves as every callback of TribeListFragment's paged tribe list, with the kind code choosing
 * the role. Kinds 1 and 4 configure a request's callbacks, wiring success and error to kinds 2 and
 * 3 for the first page and to 5 and 6 for further pages. First-page success caches the tribes in
 * the background and replaces the list, while later pages append and advance pageIndex. Kind 0
 * restarts loading from the first page.
 */
package app.tribe;

import app.chat.ChatSession;
import app.chat.SaveTribeListTask;
import app.core.AppServiceLocator;
import app.parcel.CompanionFactory;
import app.ui.binding.TribeListBinding;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;

import util.JsonUtils;

import net.ellazo.ResponseCallbacks;

import util.Logger2;

import java.util.ArrayList;
import util.ErrorToast;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.chat.AsyncExecutor;
import kotlinx.coroutines.CoroutineScope;

public final class RequestCallback implements Function1 {
    public final int kind;
    public final TribeListFragment owner;

    public RequestCallback(TribeListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Always returns Unit. The argument's type depends on kind: a ResponseCallbacks for 1 and 4,
     * an ApiResponse for 2 and 5, a Throwable for 3 and for any code from 6 up, and any non-null
     * value for 0.
     */
    @Override
    public final Object invoke(Object obj) {
        ArrayList list = null;
        Unit unit = Unit.INSTANCE;
        TribeListFragment owner = this.owner;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(obj, "it");
                owner.loadFirstPage();
                return unit;
            case 1: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new RequestCallback(owner, 2);
                callbacks.onError = new RequestCallback(owner, 3);
                return unit;
            }
            case 2: {
                ApiResponse response = (ApiResponse) obj;
                String groupId = ChatSession.currentGroupId;
                ChatSession dataCache = AppServiceLocator.getDataCache();
                LoginUserBean.Companion.getClass();
                LoginUserBean bean = CompanionFactory.getLoginUser();
                Integer userId = bean != null ? Integer.valueOf(bean.getId()) : null;
                ArrayList tribes = response != null ? (ArrayList) response.getData() : null;
                dataCache.getClass();
                CoroutineScope scope = AsyncExecutor.scope;
                // Saves the tribe list under the logged-in user's ID in a coroutine on
                // AsyncExecutor's scope, so the UI update below does not wait for it. userId or
                // tribes may be null when there is no login or no data.
                CoroutineLauncher.launch(3, null, new SaveTribeListTask(dataCache, userId, tribes, null), scope);
                TribeListBinding binding = ((TribeListBinding) owner.getBinding());
                ArrayList list2 = response != null ? (ArrayList) response.getData() : list;
                // Replaces the whole list; a null response passes null here.
                binding.refreshList.setData(list2);
                // Load-more is enabled only once a first page with non-null data arrives, so
                // paging cannot start before that.
                if (response != null && (ArrayList) response.getData() != null) {
                    ((TribeListBinding) owner.getBinding()).refreshList.refreshLayout.setEnableLoadMore(true);
                }
                return unit;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                // Shows the error, then ends the pull-to-refresh spinner.
                ErrorToast.show(error);
                ((TribeListBinding) owner.getBinding()).refreshList.finishRefresh();
                return unit;
            }
            case 4: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new RequestCallback(owner, 5);
                callbacks.onError = new RequestCallback(owner, 6);
                return unit;
            }
            case 5: {
                ApiResponse response = (ApiResponse) obj;
                ArrayList data = response != null ? (ArrayList) response.getData() : null;
                Logger2.debug(data != null ? JsonUtils.toJson(data) : null);
                // pageIndex is incremented on every successful load-more response, even an empty
                // one.
                owner.pageIndex++;
                TribeListBinding binding = ((TribeListBinding) owner.getBinding());
                ArrayList list1 = response == null ? null : (ArrayList) response.getData();
                binding.refreshList.addData(list1);
                ArrayList list3 = response != null ? (ArrayList) response.getData() : list;
                // An empty or missing page marks the end; for example, a response with data []
                // stops further load-more.
                if (list3 == null || list3.isEmpty()) {
                    ((TribeListBinding) owner.getBinding()).refreshList.setNoMoreData();
                }
                return unit;
            }
            default: {
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                ErrorToast.show(error);
                ((TribeListBinding) owner.getBinding()).refreshList.finishLoadMore();
                return unit;
            }
        }
    }
}
