/*
 * Handles the response to the update sent by EditButtonClickListener. Type 0 receives the
 * ResponseCallbacks object and sets a type 1 instance as onSuccess and MiscCallbacks(11) as
 * onError. Any other type is the success step: it hands the submitted text to the dialog's
 * callback, if one is set, and then dismisses the dialog.
 */
package app.tribe.detail;

import app.tribe.MiscCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import net.ellazo.ResponseCallbacks;

public final class EditSubmitCallback implements Function1 {
    public final EditTextDialog dialog;
    // 0: request setup, other: success
    public final int type;

    public EditSubmitCallback(EditTextDialog editInputDialog, int i) {
        this.type = i;
        this.dialog = editInputDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        EditTextDialog editInputDialog = this.dialog;
        switch (i) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new EditSubmitCallback(editInputDialog, 1);
                responseCallbacks.onError = new MiscCallbacks(11);
                return Unit.INSTANCE;
            default:
                Function1 function1 = editInputDialog.callback;
                if (function1 != null) {
                    String str = editInputDialog.inputText;
                    // The ok listener only sends non-empty text, so inputText is expected to be
                    // non-null here; the check throws otherwise.
                    Intrinsics.checkNotNull(str);
                    function1.invoke(str);
                }
                editInputDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
