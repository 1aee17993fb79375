/*
 * Handles the vehicle backpack page's network callbacks by kind. Kinds 0 and 1 configure
 * requestAsync callbacks, kind 2 marks the selected item as in use, kind 3 shows the loaded list,
 * and the default branch reports a load failure. Kind 0 pairs with kind 2 and sends its errors to
 * MiscCallbacks(16); kind 1 pairs with kind 3 and the default branch. Every branch acts on one
 * BackpackVehicleFragment.
 */
package app.game;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.BackpackVehicleListLoader;
import coroutines.CoroutineLauncher;
import app.core.AppServiceLocator;
import kotlinx.coroutines.CoroutineScope;
import app.tribe.MiscCallbacks;
import app.ui.binding.LinearRefreshListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.BackpackBean;
import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.Iterator;
import util.ErrorToast;

public final class BackpackLoadAction implements Function1 {
    public final int kind;
    public final BackpackVehicleFragment presenter;

    public BackpackLoadAction(BackpackVehicleFragment backpackVehicleFragment, int i) {
        this.kind = i;
        this.presenter = backpackVehicleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BackpackVehicleFragment backpackVehicleFragment = this.presenter;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new BackpackLoadAction(backpackVehicleFragment, 2);
                responseCallbacks.onError = new MiscCallbacks(16);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new BackpackLoadAction(backpackVehicleFragment, 3);
                responseCallbacks2.onError = new BackpackLoadAction(backpackVehicleFragment, 4);
                return unit;
            // Use result, with the response ignored. Every adapter item's used flag is cleared
            // before selectedBean is set, so at most one item stays marked, and then the list and
            // the tabs are redrawn.
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                Iterator it = backpackVehicleFragment.getListAdapter().getData().iterator();
                while (it.hasNext()) {
                    ((BackpackBean) it.next()).setUsed(false);
                }
                BackpackBean backpackBean = backpackVehicleFragment.selectedBean;
                if (backpackBean != null) {
                    backpackBean.setUsed(true);
                }
                backpackVehicleFragment.getListAdapter().notifyDataSetChanged();
                backpackVehicleFragment.updateTabState();
                return unit;
            // Load result. Unlike the headdress page, no items are filtered out by lock state.
            case 3:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                String tag = ChatSession.currentGroupId;
                ChatSession cache = AppServiceLocator.getDataCache();
                LoginUserBean loginUserBean = (LoginUserBean) backpackVehicleFragment.userLazy.getValue();
                ArrayList arrayList = null;
                Integer userId = loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null;
                ArrayList data;
                ArrayList vehicleList;
                // The cache gets a copy taken before insertDefaultItem below changes the
                // response's own list, so the default item is not part of the cached list.
                if (apiResponse2 != null && (data = (ArrayList) apiResponse2.getData()) != null) {
                    vehicleList = new ArrayList(data);
                } else {
                    vehicleList = null;
                }
                cache.getClass();
                CoroutineScope scope = AsyncExecutor.scope;
                // Launched on AsyncExecutor.scope; the display below does not wait for it.
                CoroutineLauncher.launch(3, null, new BackpackVehicleListLoader(cache, userId, vehicleList, null), scope);
                if (apiResponse2 != null) {
                    ArrayList data2 = (ArrayList) apiResponse2.getData();
                    if (data2 != null) {
                        // The loop runs after insertDefaultItem, so any item that call adds to the
                        // list also gets type 3.
                        BackpackVehicleFragment.insertDefaultItem(data2);
                        Iterator it2 = data2.iterator();
                        while (it2.hasNext()) {
                            ((BackpackBean) it2.next()).setType(3);
                        }
                    }
                }
                LinearRefreshListBinding linearRefreshListBinding = (LinearRefreshListBinding) backpackVehicleFragment.getBinding();
                if (apiResponse2 != null) {
                    arrayList = (ArrayList) apiResponse2.getData();
                }
                // Shows the response's list as changed above, or null when the response is null.
                linearRefreshListBinding.recyclerView.setData(arrayList);
                return unit;
            // Load failure: shows the error and stops the refresh indicator.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                ((LinearRefreshListBinding) backpackVehicleFragment.getBinding()).recyclerView.finishRefresh();
                return unit;
        }
    }
}
