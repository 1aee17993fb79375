/*
 * Bridges a callback-style request to a suspended caller through a CancellableContinuation. The
 * configuring instance sends success to a new action-0 instance sharing the same continuation, and
 * sends errors to ApiResultContinuation. The success instance stores the detail on the fragment
 * and resumes the caller.
 */
package app.conversation;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeDetailBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import net.ellazo.ResponseCallbacks;
import app.gift.ApiResultContinuation;

/**
 * Callback bound to {@link TribeDetailFragment}.
 * Action 0 handles the tribe detail response; any other action configures the async request.
 */
public final class TribeDetailCallback implements Function1 {
    public final int action;
    public final TribeDetailFragment owner;
    public final CancellableContinuation continuation;

    public TribeDetailCallback(TribeDetailFragment tribedetailfragment, CancellableContinuation continuation, int i) {
        action = i;
        owner = tribedetailfragment;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
            {
                Object obj1;
                ApiResponse apiresponse = (ApiResponse)obj;
                if(apiresponse != null)
                    obj1 = (TribeDetailBean)apiresponse.getData();
                else
                    obj1 = null;
                // A null response stores null into tribeDetail, replacing any earlier value.
                owner.tribeDetail = ((TribeDetailBean) (obj1));
                // The caller resumes with true even when tribeDetail was set to null, so it has to
                // test tribeDetail itself rather than the returned value.
                continuation.resumeWith(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
            {
                ResponseCallbacks requestAsync = (ResponseCallbacks)obj;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                requestAsync.onSuccess = new TribeDetailCallback(owner, continuation, 0);
                requestAsync.onError = new ApiResultContinuation(continuation, 16);
                return Unit.INSTANCE;
            }
        }
    }
}
