/*
 * Handles fetching a tribe's info list with one class in two roles, chosen by mode. With a
 * non-zero mode it is applied to a ResponseCallbacks: it installs a mode 0 copy of itself as
 * onSuccess and a RankCallback of type 2 as onError. In mode 0 it receives the ApiResponse, caches
 * the list and passes the tribe id with the data to the callback.
 */
package app.chat;

import com.prilevio.common.net.bean.ApiResponse;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.JsonUtils;
import app.liveroom.RankCallback;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;

public final class TribeListCallback implements Function1 {
    public final int mode;
    public final ResultCallback callback;
    public final ChatSession cacheHost;
    public final int tribeId;

    public TribeListCallback(ChatSession cacheHost, int tribeId, ResultCallback callback, int mode) {
        this.mode = mode;
        this.cacheHost = cacheHost;
        this.tribeId = tribeId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) result;
                // A null response or null data skips both the cache and the callback, so the
                // caller gets no reply.
                if (apiResponse != null) {
                    ArrayList data = (ArrayList) apiResponse.getData();
                    if (data != null) {
                        // Written before the callback, under one key per tribe; tribe 7 uses
                        // TribeInfoList_7.
                        this.cacheHost.getCacheStore().put(1800, "TribeInfoList_" + this.tribeId, JsonUtils.toJson(data));
                        ResultCallback resultCallback = this.callback;
                        if (resultCallback != null) {
                            resultCallback.onSuccess(new Pair(Integer.valueOf(this.tribeId), data));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) result;
                // Passes the same host, tribe id and callback along, so the success handler's
                // cache key and Pair match this request.
                responseCallbacks.onSuccess = new TribeListCallback(this.cacheHost, this.tribeId, this.callback, 0);
                RankCallback callback = new RankCallback(2, this.callback);
                responseCallbacks.onError = callback;
                return Unit.INSTANCE;
        }
    }
}
