/*
 * Bridges callback-style network requests to a suspended coroutine through one Function1 class
 * whose kind picks the behaviour. All instances of a group share one continuation. A setup kind
 * (2, 5, 8, 11 or 15) is invoked with a request's ResponseCallbacks and installs a new success
 * instance and a new error instance on it, both holding the same continuation. The setup instance
 * has to run before the request delivers its result, because only then are onSuccess and onError
 * set. The success instance pulls the payload out of the ApiResponse and resumes the coroutine
 * with it; the error instance resumes it with null, after a toast or an event for some kinds.
 */
package app.gift;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.RoomMemberBean;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.UserBean;
import topic.bus.EventBus2;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiException;
import net.ellazo.ResponseCallbacks;

import java.util.ArrayList;
import util.ErrorToast;

public final class ApiResultContinuation implements Function1 {
    /**
     * Selects the branch of invoke. Setup kind 2 pairs with 0 and 1 (room detail), 5 with 3 and 4
     * (avatar list), 8 with 6 and 7 (tribe detail), 11 with 9 and 10 (user), and 15 with 13 and 14
     * (whole ApiResponse). Kind 12 and any value outside 0 to 15 only handle a Throwable.
     */
    public final int kind;
    /**
     * Resumed by whichever of the success and error callbacks fires. The setup kinds cast it to
     * CancellableContinuationImpl, so a setup instance built with any other
     * CancellableContinuation throws ClassCastException when invoked.
     */
    public final CancellableContinuation continuation;

    public ApiResultContinuation(CancellableContinuationImpl cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    public ApiResultContinuation(CancellableContinuation cancellableContinuation, int i) {
        this.kind = i;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response resumes with null just as a failure does in kind 1, so the
                // awaiting code gets the same value in both cases.
                this.continuation.resumeWith(apiResponse != null ? (RoomDetailBean) apiResponse.getData() : null);
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 2:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Both new callbacks reuse this continuation, so the first one to fire decides the
                // coroutine's result.
                responseCallbacks.onSuccess = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 0);
                responseCallbacks.onError = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 1);
                return Unit.INSTANCE;
            case 3:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                RoomMemberBean roomMemberBean = apiResponse2 != null ? (RoomMemberBean) apiResponse2.getData() : null;
                ArrayList list = null;
                if (roomMemberBean != null) {
                    Iterable<UserBean> online_list = roomMemberBean.getOnline_list();
                    if (online_list != null) {
                        // Presizes the list to the size of online_list when it is a Collection,
                        // otherwise to 10. One avatar is added per user, in iteration order, so
                        // three online users give a three-element list.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(online_list, 10));
                        for (UserBean avatar : online_list) {
                            arrayList.add(avatar.getAvatar());
                        }
                        list = arrayList;
                    }
                }
                // Resumes with null when the response, its data or online_list is null, but with
                // an empty list when online_list is empty.
                this.continuation.resumeWith(list);
                return Unit.INSTANCE;
            case 4:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 5:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 3);
                responseCallbacks2.onError = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 4);
                return Unit.INSTANCE;
            case 6:
                ApiResponse apiResponse3 = (ApiResponse) obj;
                this.continuation.resumeWith(apiResponse3 != null ? (TribeDetailBean) apiResponse3.getData() : null);
                return Unit.INSTANCE;
            case 7:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "throwable");
                // Unlike kinds 1, 4 and 10, a tribe-detail failure is shown as a toast before the
                // coroutine gets null.
                ErrorToast.show(th3);
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 8:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks3, "$this$requestAsync");
                responseCallbacks3.onSuccess = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 6);
                responseCallbacks3.onError = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 7);
                return Unit.INSTANCE;
            case 9:
                ApiResponse apiResponse4 = (ApiResponse) obj;
                this.continuation.resumeWith(apiResponse4 != null ? (UserBean) apiResponse4.getData() : null);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((Throwable) obj, "e");
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 11:
                ResponseCallbacks responseCallbacks4 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks4, "$this$requestAsync");
                responseCallbacks4.onSuccess = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 9);
                responseCallbacks4.onError = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 10);
                return Unit.INSTANCE;
            case 12:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 13:
                // Hands over the whole ApiResponse, which may be null, so the caller gets the
                // envelope rather than only its data.
                this.continuation.resumeWith((ApiResponse) obj);
                return Unit.INSTANCE;
            case 14:
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th4, "throwable");
                // An ApiException is shown as a toast. Any other Throwable posts
                // SHOW_NO_NETWORK_TIP on EventBus2 with 0 as the first argument instead. Either
                // way the coroutine then gets null.
                if (!(th4 instanceof ApiException)) {
                    EventBus2.post(0L, "SHOW_NO_NETWORK_TIP");
                } else {
                    ErrorToast.show(th4);
                }
                this.continuation.resumeWith(null);
                return Unit.INSTANCE;
            case 15:
                ResponseCallbacks responseCallbacks5 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks5, "$this$requestAsync");
                responseCallbacks5.onSuccess = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 13);
                responseCallbacks5.onError = new ApiResultContinuation((CancellableContinuationImpl) this.continuation, 14);
                return Unit.INSTANCE;
            default:
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th5, "it");
                ErrorToast.show(th5);
                // Resumes with Boolean.FALSE rather than null, so the awaiting code receives a
                // boolean outcome.
                this.continuation.resumeWith(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
