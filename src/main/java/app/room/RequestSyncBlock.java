/*
 * Reports the outcome of a blocking request through a BooleanRef the caller holds, so the caller
 * can read success or failure once the request returns. The setup block and the two handlers it
 * creates all share that one flag.
 */
package app.room;

import com.prilevio.common.net.bean.ApiResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.ellazo.ResponseCallbacks;
import util.ErrorToast;

/**
 * Records in the shared flag whether a synchronous request succeeded. Cases 0 and 3 install
 * callbacks that point to 1/2 and 4/5. Success always sets true and failure always sets false;
 * only cases 5 and up also report the error to ErrorToast.show.
 */
public final class RequestSyncBlock implements Function1 {

    public final int type;
    public final BooleanRef flag;
    /**
     * Pass the same BooleanRef the caller later reads; type picks the case below.
     */
    public RequestSyncBlock(BooleanRef flag, int type){
        this.type = type;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object) {
        switch(type){
            case 0:
                ResponseCallbacks callbacks = (ResponseCallbacks)object;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestSync");
                // Handlers are new instances over the same flag, so their writes reach the
                // caller's reference.
                callbacks.onSuccess = new RequestSyncBlock(flag, 1);
                callbacks.onError = new RequestSyncBlock(flag, 2);
                return Unit.INSTANCE;
            case 1:
                ApiResponse response = (ApiResponse)object;
                // The response body is not looked at; any success, even a null response, counts as
                // true.
                flag.element = true;
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable)object;
                Intrinsics.checkNotNullParameter(error, "it");
                // Unlike case 5, this failure is silent: only the flag changes.
                flag.element = false;
                return Unit.INSTANCE;
            case 3:
                ResponseCallbacks callbacks2 = (ResponseCallbacks)object;
                Intrinsics.checkNotNullParameter(callbacks2, "$this$requestSync");
                callbacks2.onSuccess = new RequestSyncBlock(flag, 4);
                callbacks2.onError = new RequestSyncBlock(flag, 5);
                return Unit.INSTANCE;
            case 4:
                ApiResponse response2 = (ApiResponse)object;
                flag.element = true;
                return Unit.INSTANCE;
            case 5:
                Throwable error2 = (Throwable)object;
                Intrinsics.checkNotNullParameter(error2, "it");
                ErrorToast.show(error2);
                flag.element = false;
                return Unit.INSTANCE;
            default:
                // Any type not listed, including negatives, behaves like case 5.
                Throwable error3 = (Throwable)object;
                Intrinsics.checkNotNullParameter(error3, "it");
                ErrorToast.show(error3);
                flag.element = false;
                return Unit.INSTANCE;
        }
    }
}
