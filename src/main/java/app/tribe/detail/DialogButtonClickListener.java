/*
 * Handles the two buttons of a TextInputDialog once debounced. The cancel instance only dismisses
 * the dialog. The ok instance sends a joinFamily request built from the dialog's mode and current
 * text, and passes a DialogRequestCallback of type 0 to set up the success and error handlers.
 */
package app.tribe.detail;

import android.view.View;

import app.api.GiftApi;
import app.api.RoomApi;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

import request.RequestLauncher;

public final class DialogButtonClickListener extends DebouncingClickListener {
    // 0: cancel button, other: ok button
    public final int type;
    public final TextInputDialog dialog;

    public DialogButtonClickListener(TextInputDialog tribeDisbandDialog, int i) {
        this.type = i;
        this.dialog = tribeDisbandDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        int i = this.type;
        TextInputDialog textInputDialog = this.dialog;
        // Any type other than 0 counts as ok; TextInputDialog creates its ok listener with 1.
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                textInputDialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                RequestLauncher.attach(GiftApi.instance.executeAsync(RoomApi.INSTANCE.joinFamily(textInputDialog.mode, textInputDialog.text), new DialogRequestCallback(textInputDialog, 0)), textInputDialog);
                return;
        }
    }
}
