/*
 * Wires request callbacks that close the user card. Kinds 1 and 3 act as requestAsync
 * configuration blocks that install a kind 0 or kind 2 instance as the success handler, plus an
 * error logger. Kinds 0 and 2 then dismiss the card on success and ignore the response body.
 */
package app.chatroom.ui2;

import com.prilevio.common.net.bean.ApiResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class DismissResponseCallback implements Function1 {
    public final int kind;
    public final UserCardFragment fragment;

    public DismissResponseCallback(UserCardFragment userCardFragment, int i) {
        this.kind = i;
        this.fragment = userCardFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                this.fragment.dismiss();
                return Unit.INSTANCE;
            case 1:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // On success the card closes; errors go to ErrorLogger.logger.
                responseCallbacks.onSuccess = new DismissResponseCallback(this.fragment, 0);
                responseCallbacks.onError = ErrorLogger.logger;
                return Unit.INSTANCE;
            case 2:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                this.fragment.dismiss();
                return Unit.INSTANCE;
            default:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                // Same wiring as kind 1, but with the kind 2 success handler and
                // ErrorLogger.loggerAlt for errors.
                responseCallbacks2.onSuccess = new DismissResponseCallback(this.fragment, 2);
                responseCallbacks2.onError = ErrorLogger.loggerAlt;
                return Unit.INSTANCE;
        }
    }
}
