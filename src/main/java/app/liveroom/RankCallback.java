/*
 * Groups several Kotlin one-argument callbacks into one Function1, and classId picks the branch
 * when invoke runs. Mode 3 is an entry point that receives a ResponseCallbacks builder. It
 * installs mode 4 as the success handler, which unwraps the response's RanksBean into its rank
 * list, and mode 5 as the error handler. Modes 0 to 2 are standalone handlers that can be
 * installed directly: they forward an error (mode 0 also shows a toast) or pass the raw
 * ApiResponse on. Every mode returns Unit and accepts a null ResultCallback.
 */
package app.liveroom;

import app.chat.ResultCallback;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RanksBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

public final class RankCallback implements Function1 {
    /**
     * May be null. Every branch checks it before use, so a missing listener just drops the result
     * while the toasts still show.
     */
    public final ResultCallback callback;
    // Selects which of the merged callbacks invoke() runs.
    public final int classId;

    public RankCallback(int i, ResultCallback resultCallback) {
        this.classId = i;
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        final ResultCallback resultCallback = this.callback;
        switch (this.classId) {
            case 0:
                Throwable th = (Throwable) obj;
                if (resultCallback != null) {
                    resultCallback.onError2(th);
                }
                ErrorToast.show(th);
                return Unit.INSTANCE;
            case 1:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (resultCallback != null) {
                    resultCallback.onSuccess(apiResponse);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable th2 = (Throwable) obj;
                if (resultCallback != null) {
                    resultCallback.onError2(th2);
                }
                return Unit.INSTANCE;
            case 3:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // Both new handlers share this same ResultCallback, so success and failure reach
                // the same listener.
                responseCallbacks.onSuccess = new RankCallback(4, resultCallback);
                responseCallbacks.onError = new RankCallback(5, resultCallback);
                return Unit.INSTANCE;
            case 4:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                if (resultCallback != null) {
                    // A null response or null data still calls onSuccess, passing null, so a
                    // non-null listener always hears back.
                    RanksBean ranksBean = apiResponse2 != null ? (RanksBean) apiResponse2.getData() : null;
                    resultCallback.onSuccess(ranksBean != null ? ranksBean.getRank_list() : null);
                }
                return Unit.INSTANCE;
            // Reached for classId 5, the error handler installed by mode 3, and for any other
            // unlisted value. Unlike mode 0, it shows the toast before forwarding the error.
            default:
                Throwable th3 = (Throwable) obj;
                ErrorToast.show(th3);
                if (resultCallback != null) {
                    resultCallback.onError2(th3);
                }
                return Unit.INSTANCE;
        }
    }
}
