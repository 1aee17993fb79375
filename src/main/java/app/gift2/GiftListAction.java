/*
 * One Function1 class serves two callbacks, chosen by which. With 0 it configures a request's
 * ResponseCallbacks, installing a which-1 instance of itself as the success handler and a
 * UiEventHandler as the error handler. With any other value it handles the ApiResponse: it hands
 * the data to BackpackGiftListLoader on AsyncExecutor.scope, marks every returned gift as type 1,
 * and puts the list into the fragment's adapter.
 */
package app.gift2;

import app.chat.ChatSession;
import app.chat.AsyncExecutor;
import app.chat.BackpackGiftListLoader;
import app.core.AppServiceLocator;
import app.room.game.UiEventHandler;
import net.ellazo.ResponseCallbacks;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

import java.util.ArrayList;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GiftListAction implements Function1 {

    public final int which;

    public final LoginUserBean user;

    public final GiftListFragment fragment;

    public GiftListAction(LoginUserBean loginUserBean, GiftListFragment giftListFragment, int i) {
        this.which = i;
        this.user = loginUserBean;
        this.fragment = giftListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        GiftListFragment giftListFragment = this.fragment;
        LoginUserBean loginUserBean = this.user;
        switch (this.which) {
            case 0: {
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // The success handler reuses the same user and fragment, so the response is
                // applied to the fragment that started the request.
                responseCallbacks.onSuccess = new GiftListAction(loginUserBean, giftListFragment, 1);
                responseCallbacks.onError = new UiEventHandler(7);
                return unit;
            }
            default: {
                ApiResponse apiResponse = (ApiResponse) obj;
                String cacheKey = ChatSession.currentGroupId;
                ChatSession dataCache = AppServiceLocator.getDataCache();
                ArrayList list = null;
                // A null user yields a null id rather than an exception, and a null response
                // yields a null gift list for the loader.
                Integer userId = loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null;
                ArrayList gifts = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                CoroutineLauncher.launch(3, null, new BackpackGiftListLoader(dataCache, userId, gifts, null), AsyncExecutor.scope);
                if (apiResponse != null) {
                    Iterable data = (ArrayList) apiResponse.getData();
                    if (data != null) {
                        // Sets type 1 on each returned GiftBean in place before the list reaches
                        // the adapter; a null response or null data skips the loop.
                        for (GiftBean giftBean : (Iterable<GiftBean>) data) {
                            giftBean.setType(1);
                        }
                    }
                }
                giftListFragment.getAdapter().setList(apiResponse != null ? (ArrayList) apiResponse.getData() : list);
                return unit;
            }
        }
    }
}
