/*
 * Acts as all three stages of one request's handling, chosen by type. Type 0 receives the
 * ResponseCallbacks object and installs new instances of itself as onSuccess (type 1) and onError
 * (type 2). On success the dialog's onConfirm runs, if set, and then the dialog closes. On error
 * the dialog closes and the Throwable is shown as a toast.
 */
package app.tribe.detail;

import util.ErrorToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

public final class DialogRequestCallback implements Function1 {
    public final TextInputDialog dialog;
    // 0: request setup, 1: success, other: error
    public final int type;

    public DialogRequestCallback(TextInputDialog tribeDisbandDialog, int i) {
        this.type = i;
        this.dialog = tribeDisbandDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        TextInputDialog textInputDialog = this.dialog;
        // The default branch is listed first but runs only for types other than 0 and 1, and its
        // argument must be a non-null Throwable.
        switch (i) {
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                textInputDialog.dismiss();
                ErrorToast.show(th);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = textInputDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                textInputDialog.dismiss();
                return Unit.INSTANCE;
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new DialogRequestCallback(textInputDialog, 1);
                responseCallbacks.onError = new DialogRequestCallback(textInputDialog, 2);
                return Unit.INSTANCE;
        }
    }
}
