package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * Binding of the confirm dialog (layout dialog_message): image, title, message (tipText), the
 * "don't show again" row (checkTipLayout with its toggle), and two button rows: side by side
 * (bottomLayoutOne: btnCancel, btnOk) or stacked (bottomLayoutTwo: btnOkTwo, btnCancelTwo),
 * separated from the text by a divider.
 */
public final class CountdownDialogBinding implements ViewProvider {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final TextView btnCancelTwo;
    public final TextView btnOk;
    public final TextView btnOkTwo;
    public final ImageView toggleView;
    public final ImageView imageView;
    public final LinearLayout bottomLayoutOne;
    public final LinearLayout bottomLayoutTwo;
    public final LinearLayout checkTipLayout;
    public final TextView tipText;
    public final TextView titleText;
    public final View divider;
    /** The confirm button under the name the countdown writes its text by. */
    public final TextView tvConfirm;

    public CountdownDialogBinding(FrameLayout rootView, TextView btnCancel, TextView btnCancelTwo, TextView btnOk, TextView btnOkTwo,
                                  ImageView toggleView, ImageView imageView, LinearLayout bottomLayoutOne, LinearLayout bottomLayoutTwo,
                                  LinearLayout checkTipLayout, TextView tipText, TextView titleText, View divider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCancelTwo = btnCancelTwo;
        this.btnOk = btnOk;
        this.btnOkTwo = btnOkTwo;
        this.toggleView = toggleView;
        this.imageView = imageView;
        this.bottomLayoutOne = bottomLayoutOne;
        this.bottomLayoutTwo = bottomLayoutTwo;
        this.checkTipLayout = checkTipLayout;
        this.tipText = tipText;
        this.titleText = titleText;
        this.divider = divider;
        this.tvConfirm = btnOk;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
