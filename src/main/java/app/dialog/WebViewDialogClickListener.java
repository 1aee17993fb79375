/*
 * Handles two buttons of the backpack dialog, picked by `mode`. Mode 0 opens the backpack item's
 * activity URL in the in-app web view. Every other mode dismisses the dialog.
 */
package app.dialog;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.lifecycle.WebNavigator;

import com.prilevio.common.h5.WebViewActivity;

public final class WebViewDialogClickListener extends DebouncingClickListener {
    public final BackpackDialog dialog;
    public final int mode;

    public WebViewDialogClickListener(BackpackDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                WebViewActivity.Companion navigator = WebViewActivity.companion;
                // `String.valueOf` turns a null URL into the text "null" rather than throwing, so
                // a missing link still reaches `WebNavigator.open`.
                String url = String.valueOf(dialog.getBackpackBean().getActive_url());
                navigator.getClass();
                WebNavigator.open(url, true);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                dialog.dismiss();
                break;
        }
    }
}
