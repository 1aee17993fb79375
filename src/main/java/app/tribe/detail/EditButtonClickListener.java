/*
 * Handles cancel and ok for the EditDialogBinding variant of EditTextDialog. Cancel dismisses the
 * dialog. Ok submits the edited text through updateFamily only when it differs from the text the
 * dialog opened with, and passes an EditSubmitCallback of type 0 to set up the success and error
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

public final class EditButtonClickListener extends DebouncingClickListener {
    // 0: cancel button, other: ok button
    public final int type;
    public final EditTextDialog dialog;

    public EditButtonClickListener(EditTextDialog editInputDialog, int i) {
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
                String str = editInputDialog.inputText;
                // Null, empty or unchanged input does nothing and leaves the dialog open. For
                // example, with initialText "abc", pressing ok on "abc" sends no request, while
                // "abcd" does.
                if (str != null && str.length() != 0 && !Intrinsics.areEqual(editInputDialog.inputText, editInputDialog.initialText)) {
                    ApiClient apiClient = GiftApi.instance;
                    RoomApi roomApi = RoomApi.INSTANCE;
                    String str2 = editInputDialog.inputText;
                    Intrinsics.checkNotNull(str2);
                    RequestLauncher.attach(apiClient.executeAsync(roomApi.updateFamily(editInputDialog.maxLength, 2, str2), new EditSubmitCallback(editInputDialog, 0)), editInputDialog);
                    return;
                }
                return;
        }
    }
}
