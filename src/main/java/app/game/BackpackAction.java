/*
 * Handles the headdress backpack page's network callbacks, with kind choosing the branch. Kinds 0
 * and 1 configure requestAsync callbacks, kind 2 shows the loaded list, kind 3 reports a load
 * failure, and the default branch marks the selected item as in use. Kind 1 pairs with kinds 2 and
 * 3 for loading; kind 0 pairs with the default branch and sends its errors to MiscCallbacks(15).
 * All branches work on one BackpackHeaddressFragment, reading its binding, list adapter,
 * selectedBean and userLazy.
 */
package app.game;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.BackpackHeaddressListLoader;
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

public final class BackpackAction implements Function1 {
    public final int kind;
    public final BackpackHeaddressFragment presenter;

    public BackpackAction(BackpackHeaddressFragment backpackHeaddressFragment, int i) {
        this.kind = i;
        this.presenter = backpackHeaddressFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BackpackHeaddressFragment backpackHeaddressFragment = this.presenter;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new BackpackAction(backpackHeaddressFragment, 4);
                responseCallbacks.onError = new MiscCallbacks(15);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new BackpackAction(backpackHeaddressFragment, 2);
                responseCallbacks2.onError = new BackpackAction(backpackHeaddressFragment, 3);
                return unit;
            // Load result. Only beans whose isLock() is false are kept, so data [A unlocked, B
            // locked, C unlocked] becomes [A, C] in both lists.
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                Iterable iterable;
                ArrayList list;
                if (apiResponse == null || (iterable = (ArrayList) apiResponse.getData()) == null) {
                    list = null;
                } else {
                    ArrayList arrayList = new ArrayList();
                    for (Object next : iterable) {
                        if (!((BackpackBean) next).isLock()) {
                            arrayList.add(next);
                        }
                    }
                    list = new ArrayList(arrayList);
                }
                String tag = ChatSession.currentGroupId;
                ChatSession cache = AppServiceLocator.getDataCache();
                LoginUserBean loginUserBean = (LoginUserBean) backpackHeaddressFragment.userLazy.getValue();
                // Null when no user is logged in; it is passed to the loader as is.
                Integer userId = loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null;
                Iterable iterable2;
                ArrayList unlockedList;
                // The filter runs a second time to give a separate list instance for the cache
                // loader, so the insertDefaultItem call below does not add to it; the bean objects
                // themselves are shared, so setType(1) applies to them in both lists.
                if (apiResponse == null || (iterable2 = (ArrayList) apiResponse.getData()) == null) {
                    unlockedList = null;
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object next : iterable2) {
                        if (!((BackpackBean) next).isLock()) {
                            arrayList2.add(next);
                        }
                    }
                    unlockedList = new ArrayList(arrayList2);
                }
                cache.getClass();
                CoroutineScope scope = AsyncExecutor.scope;
                // Launches BackpackHeaddressListLoader with the cache, user id and unlocked list
                // on AsyncExecutor.scope; the display below does not wait for it.
                CoroutineLauncher.launch(3, null, new BackpackHeaddressListLoader(cache, userId, unlockedList, null), scope);
                // When the response or its data is null, the recycler view gets null and no
                // default item is added.
                if (list != null) {
                    BackpackHeaddressFragment.insertDefaultItem(list);
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((BackpackBean) it.next()).setType(1);
                    }
                }
                ((LinearRefreshListBinding) backpackHeaddressFragment.getBinding()).recyclerView.setData(list);
                return unit;
            // Load failure: the error is shown and the refresh indicator is stopped so the page
            // does not stay in its refreshing state.
            case 3:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ErrorToast.show(th);
                ((LinearRefreshListBinding) backpackHeaddressFragment.getBinding()).recyclerView.finishRefresh();
                return unit;
            // Result of the request configured by kind 0, and the response is ignored. Every
            // adapter item's used flag is cleared before selectedBean is set, so at most one item
            // stays marked, and then the list and the tabs are redrawn.
            default:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                Iterator it2 = backpackHeaddressFragment.getListAdapter().getData().iterator();
                while (it2.hasNext()) {
                    ((BackpackBean) it2.next()).setUsed(false);
                }
                BackpackBean backpackBean = backpackHeaddressFragment.selectedBean;
                if (backpackBean != null) {
                    backpackBean.setUsed(true);
                }
                backpackHeaddressFragment.getListAdapter().notifyDataSetChanged();
                backpackHeaddressFragment.updateTabState();
                return unit;
        }
    }
}
