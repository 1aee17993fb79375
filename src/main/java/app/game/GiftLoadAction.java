/*
 * Handles the gift backpack page's list request. Kind 0 configures requestAsync, kind 1 shows the
 * loaded gifts, and any other kind reports a failure. The success branch tags each gift, passes
 * the list to a cache loader launched on AsyncExecutor.scope and replaces the recycler view's
 * data.
 */
package app.game;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.BackpackGiftListLoader;
import coroutines.CoroutineLauncher;
import app.core.AppServiceLocator;
import app.ui.binding.LinearRefreshListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.Iterator;
import util.ErrorToast;

public final class GiftLoadAction implements Function1 {
    public final int kind;
    /** The backpack's gift page (BackpackGiftFragment, ItemGridFragment.kt), under the name this action had for it. */
    public final BackpackGiftFragment presenter;

    public GiftLoadAction(BackpackGiftFragment giftListFragment, int i) {
        this.kind = i;
        this.presenter = giftListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BackpackGiftFragment giftListFragment = this.presenter;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new GiftLoadAction(giftListFragment, 1);
                responseCallbacks.onError = new GiftLoadAction(giftListFragment, 2);
                return unit;
            // Each gift is given type 1 first, before the list is passed to the cache loader and
            // the view.
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse != null) {
                    ArrayList arrayList = (ArrayList) apiResponse.getData();
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ((GiftBean) it.next()).setType(1);
                        }
                    }
                }
                String tag = ChatSession.currentGroupId;
                ChatSession cache = AppServiceLocator.getDataCache();
                LoginUserBean loginUserBean = (LoginUserBean) giftListFragment.userLazy.getValue();
                // Null when no user is logged in.
                Integer userId = loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null;
                ArrayList giftList = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                cache.getClass();
                // Unlike the vehicle page, no copy is made and no default item is added; the view
                // update that follows does not wait for the loader.
                CoroutineLauncher.launch(3, null, new BackpackGiftListLoader(cache, userId, giftList, null), AsyncExecutor.scope);
                ((LinearRefreshListBinding) giftListFragment.getBinding()).recyclerView.setNewData(apiResponse != null ? (ArrayList) apiResponse.getData() : null);
                return unit;
            // Failure: shows the error and stops the refresh indicator.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                ((LinearRefreshListBinding) giftListFragment.getBinding()).recyclerView.finishRefresh();
                return unit;
        }
    }
}
