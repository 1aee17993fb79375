/*
 * Fills a shared Ref.ObjectRef with tribe detail from a synchronous request. An instance of any
 * kind other than 0 is invoked with the request's ResponseCallbacks and sets onSuccess to a kind-0
 * instance with the same holder. That instance stores the response data, or null for a null
 * response, in the holder. Only onSuccess is set here, so only a successful response writes the
 * holder.
 */
package app.gift;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.TribeDetailBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.ellazo.ResponseCallbacks;

public final class TribeDetailCallback implements Function1 {
    public final int kind;
    public final Ref.ObjectRef target;

    public TribeDetailCallback(Ref.ObjectRef objectRef, int i) {
        this.kind = i;
        this.target = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiResponse<TribeDetailBean> apiResponse = (ApiResponse) obj;
                this.target.element = apiResponse != null ? (TribeDetailBean) apiResponse.getData() : null;
                return Unit.INSTANCE;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestSync");
                responseCallbacks.onSuccess = new TribeDetailCallback(this.target, 0);
                return Unit.INSTANCE;
        }
    }
}
