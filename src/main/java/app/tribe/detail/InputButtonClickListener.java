/*
 * Handles cancel and ok for the InputDialogBinding variant of EditTextDialog. Cancel dismisses the
 * dialog. Ok sends updateFamily with maxLength, the constant 4 and the text, but only when the
 * text differs from initialText, and passes an InputSubmitCallback of type 0 to set up the
 * handlers.
 */
package app.tribe.detail;

import android.view.View;

import app.api.GiftApi;
import app.api.RoomApi;

import net.ellazo.ApiClient;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

import request.RequestLauncher;

public final class InputButtonClickListener extends DebouncingClickListener {
    // 0: cancel button, other: ok button
    public final int type;
    public final EditTextDialog dialog;

    public InputButtonClickListener(EditTextDialog editInputDialog, int i) {
        this.type = i;
        this.dialog = editInputDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        EditTextDialog editInputDialog = this.dialog;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                editInputDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                // Unlike the other variant, empty text is allowed here: clearing a non-empty
                // initialText sends an update, and a null text is sent as an empty string.
                if (!Intrinsics.areEqual(editInputDialog.inputText, editInputDialog.initialText)) {
                    ApiClient apiClient = GiftApi.instance;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    String str = editInputDialog.inputText;
                    if (str == null) {
                        str = "";
                    }
                    RequestLauncher.attach(apiClient.executeAsync(roomApi.updateFamily(editInputDialog.maxLength, 4, str), new InputSubmitCallback(editInputDialog, 0)), editInputDialog);
                    return;
                }
                return;
        }
    }
}
