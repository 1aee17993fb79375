/*
 * Turns a callback-style request into a resumed coroutine. A type-1 instance receives the
 * request's ResponseCallbacks and installs a type-0 instance as onSuccess and a ResultCallback as
 * onError, and both share the same continuation. On a response carrying tribe data, the type-0
 * instance posts a tribe-list refresh event, calls onBackPressed on the fragment and opens the
 * detail screen for the returned family id. It then resumes the continuation with the response.
 * The setup branch casts the continuation to CancellableContinuationImpl, so callers must pass
 * that type.
 */
package app.tribe;

import android.content.Context;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeBean;

import topic.bus.EventBus2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import com.prilevio.app.ui.tribe.TribeDetailActivity;
import net.ellazo.ResponseCallbacks;
import app.room.ResultCallback;

public final class JoinTribeAction implements Function1<Object, Unit> {
    // 0: handles the create response, otherwise wires up the request callbacks
    public final int type;
    public final CreateTribeFragment fragment;
    public final CancellableContinuation continuation;

    /**
     * This two-argument form builds the setup instance, type 1.
     */
    public JoinTribeAction(CancellableContinuation continuation, CreateTribeFragment fragment) {
        this.type = 1;
        this.continuation = continuation;
        this.fragment = fragment;
    }

    /**
     * The setup branch uses this three-argument form to build the success handler, type 0.
     */
    public JoinTribeAction(CancellableContinuation continuation, CreateTribeFragment fragment, ResponseCallbacks callbacks) {
        this.type = 0;
        this.continuation = continuation;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.type) {
            case 0: {
                ApiResponse response = (ApiResponse) obj;
                // A null response or null data skips the event and navigation, but the
                // continuation below is still resumed, so the suspended caller is not left
                // waiting.
                if (response != null) {
                    TribeBean tribeBean = (TribeBean) response.getData();
                    if (tribeBean != null) {
                        // The refresh event is posted before the fragment handles the back press.
                        EventBus2.post(0L, "REFRESH_TRIBE_LIST");
                        this.fragment.onBackPressed();
                        // requireContext throws when the fragment has no context. The catch wraps
                        // that failure with ResultKt.createFailure and drops it, so the detail
                        // screen is not opened but the continuation is still resumed.
                        try {
                            Context ctx = this.fragment.requireContext();
                            TribeDetailActivity.start(ctx, tribeBean.getFamily_id(), null);
                        } catch (Throwable ex) {
                            ResultKt.createFailure(ex);
                        }
                    }
                }
                // The response itself, null included, is passed as the success value.
                this.continuation.resumeWith(response);
                return Unit.INSTANCE;
            }
            default: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                CancellableContinuationImpl cont = (CancellableContinuationImpl) this.continuation;
                // Each ResponseCallbacks gets a fresh success handler bound to this same
                // continuation and fragment.
                callbacks.onSuccess = new JoinTribeAction(this.continuation, this.fragment, callbacks);
                callbacks.onError = new ResultCallback(cont, 29);
                return Unit.INSTANCE;
            }
        }
    }
}
