/*
 * Callback for the ranks request of a RanksFragment, with the type field picking its role. Type 1
 * receives the ResponseCallbacks being configured and installs a type-2 success handler and a
 * type-3 error handler; type 0 triggers an auto refresh while the fragment is visible. The success
 * path clears the fragment's requested flag, records the refresh time, hands the data to a
 * background RankListFetcher, stores it in ranksBean and rebinds. The error path clears the flag,
 * ends the refresh and reports the failure.
 */
package app.home;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RanksBean;

import app.chat.ChatSession;
import app.chat.RankListFetcher;
import app.core.AppServiceLocator;
import coroutines.CoroutineLauncher;
import databinding.LevelPagerFragment;
import topic.bus.EventBus2;
import util.JsonUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;
import result.Results;
import util.Logger2;
import util.ErrorToast;
import app.chat.AsyncExecutor;
import kotlinx.coroutines.CoroutineScope;

public final class RanksRequestCallback implements Function1<Object, Object> {
    public final int type;
    public final RanksFragment fragment;

    /**
     * Always produces the success handler (type 2), whatever callbacks object is passed.
     */
    public RanksRequestCallback(ResponseCallbacks callbacks, RanksFragment fragment) {
        this.type = 2;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        RanksFragment fragment = this.fragment;
        switch (type) {
            case 0:
                if (fragment.isVisible()) {
                    ((LevelPagerFragment) fragment.getBinding()).refreshView.autoRefresh();
                }
                return unit;
            case 1:
                {
                    ResponseCallbacks callbacks = (ResponseCallbacks) o;
                    callbacks.onSuccess = new RanksRequestCallback(callbacks, fragment);
                    // Type 3 has no case of its own and lands in the default error branch.
                    callbacks.onError = new RanksRequestCallback(fragment, 3);
                    return unit;
                }
            case 2:
                {
                    ApiResponse response = (ApiResponse) o;
                    Object result;
                    try {
                        // Cleared before any step that can throw, so the flag is reset even if a
                        // later step fails; the refresh time is stamped at the same point.
                        fragment.requested = false;
                        fragment.lastRefreshTime = System.currentTimeMillis();
                        RanksBean noRanks = null;
                        RanksBean data;
                        String json;
                        if (response != null && (data = (RanksBean) response.getData()) != null) {
                            json = JsonUtils.toJson(data);
                        } else {
                            json = null;
                        }
                        Logger2.log(json);
                        ChatSession cache = AppServiceLocator.getDataCache();
                        int category = fragment.category;
                        int period = fragment.period;
                        RanksBean ranks = response != null ? (RanksBean) response.getData() : null;
                        CoroutineScope scope = AsyncExecutor.scope;
                        // The cache write is launched on AsyncExecutor.scope with the fragment's
                        // category and period before the UI is updated.
                        CoroutineLauncher.launch(3, null, new RankListFetcher(cache, category, period, ranks, null), scope);
                        // A null response leaves ranksBean null; bindRanks runs after
                        // finishRefresh with whatever was stored.
                        fragment.ranksBean = response != null ? (RanksBean) response.getData() : noRanks;
                        ((LevelPagerFragment) fragment.getBinding()).refreshView.finishRefresh();
                        fragment.bindRanks();
                        result = unit;
                    } catch (Throwable e) {
                        // Any throwable in these steps becomes a failure result whose stack trace
                        // is printed; the callback still returns Unit.
                        result = ResultKt.createFailure(e);
                    }
                    Throwable error = Results.exceptionOrNull(result);
                    if (error != null) {
                        error.printStackTrace();
                    }
                    return unit;
                }
            default:
                {
                    Throwable throwable = (Throwable) o;
                    fragment.requested = false;
                    ((LevelPagerFragment) fragment.getBinding()).refreshView.finishRefresh();
                    // Throwables other than ApiException post SHOW_NO_NETWORK_TIP on EventBus2; an
                    // ApiException is shown by ErrorToast.
                    if (!(throwable instanceof ApiException)) {
                        EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                    } else {
                        ErrorToast.show(throwable);
                    }
                    return unit;
                }
        }
    }

    public RanksRequestCallback(RanksFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
