/*
 * Bridges a room-list request to a suspended coroutine. A non-zero kind fills a ResponseCallbacks
 * builder: success goes to a kind 0 instance and error to an ApiResultContinuation, both on the
 * same CancellableContinuation. Kind 0 looks at the MyRoomBean data, logs a debug line when either
 * room list has entries, and resumes the continuation with the whole response. The two handlers
 * share the continuation, and only one may resume it per request, since resuming a
 * CancellableContinuation twice throws.
 */
package app.common.startup;

import com.prilevio.app.ui.LoginActivity;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.MyRoomBean;

import app.gift.ApiResultContinuation;

import util.Logger2;

import net.ellazo.ResponseCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

import java.util.Collection;

public final class RoomListCallback implements Function1 {
    public final int kind;
    public final CancellableContinuation continuation;
    public final LoginActivity activity;

    public RoomListCallback(CancellableContinuation cancellableContinuation, LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.continuation = cancellableContinuation;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        LoginActivity loginActivity = this.activity;
        CancellableContinuation continuation = this.continuation;
        switch (i) {
            case 0:
                // Logs when the user has created or liked a room, then resumes with the response.
                ApiResponse apiResponse = (ApiResponse) arg;
                if (apiResponse != null) {
                    MyRoomBean myRoomBean = (MyRoomBean) apiResponse.getData();
                    if (myRoomBean != null) {
                        Collection myList = myRoomBean.getMy_list();
                        // favorite_list is checked only when my_list is null or empty. Either list
                        // being non-empty gives the same log line.
                        if (myList == null || myList.isEmpty()) {
                            Collection favoriteList = myRoomBean.getFavorite_list();
                            if (favoriteList != null && !favoriteList.isEmpty()) {
                                loginActivity.getClass();
                                Logger2.debug("是否有创建房间或Like房间？:true");
                            }
                        } else {
                            loginActivity.getClass();
                            Logger2.debug("是否有创建房间或Like房间？:true");
                        }
                    }
                }
                // Resumes even when the response or its data is null, so the caller always gets a
                // value from a successful request.
                continuation.resumeWith(apiResponse);
                return unit;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) arg;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Same continuation and activity, with kind 0 for the success handler.
                responseCallbacks.onSuccess = new RoomListCallback((CancellableContinuation) continuation, loginActivity, 0);
                responseCallbacks.onError = new ApiResultContinuation((CancellableContinuation) continuation, 12);
                return unit;
        }
    }
}
