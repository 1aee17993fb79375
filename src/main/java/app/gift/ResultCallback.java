/*
 * Routes a string result or an error to one of two callbacks. A null error means success: the
 * result must then be non-null and goes to onSuccess. Otherwise the error goes to onError, and is
 * dropped if onError is null. Both kind values behave the same way.
 */
package app.gift;

import errors.ErrorInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback {
    public final Function1 onSuccess;
    public final Function1 onError;
    public final int kind;

    public ResultCallback(Function1 onSuccess, Function1 onError, int kind) {
        this.kind = kind;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    public final void handleResult(String result, ErrorInfo error) {
        switch (this.kind) {
            case 0:
                if (error == null) {
                    // A null result together with a null error throws here instead of reaching
                    // onSuccess.
                    Intrinsics.checkNotNull(result);
                    onSuccess.invoke(result);
                    return;
                } else {
                    Function1 function1 = this.onError;
                    if (function1 != null) {
                        function1.invoke(error);
                        return;
                    }
                    return;
                }
            default:
                if (error == null) {
                    Intrinsics.checkNotNull(result);
                    onSuccess.invoke(result);
                    return;
                } else {
                    Function1 errorCallback = this.onError;
                    if (errorCallback != null) {
                        errorCallback.invoke(error);
                        return;
                    }
                    return;
                }
        }
    }
}
