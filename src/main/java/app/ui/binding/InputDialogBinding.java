package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Bottom dialog editing the tribe bulletin (EditTextDialog type 0): title, text field, cancel and OK.
 */
public final class InputDialogBinding implements ViewProvider {
    public final FrameLayout root;
    public final LinearLayout lyEditContent;
    public final TextView tvTitle;
    public final AppCompatEditText etContent;
    public final LinearLayout lyEditButtons;
    public final TextView btnCancel;
    public final TextView btnOk;

    public InputDialogBinding(FrameLayout root, LinearLayout lyEditContent, TextView tvTitle, AppCompatEditText etContent, LinearLayout lyEditButtons, TextView btnCancel, TextView btnOk) {
        this.root = root;
        this.lyEditContent = lyEditContent;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.lyEditButtons = lyEditButtons;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    public static InputDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tribe_intro_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputDialogBinding bind(View root) {
        int[] ids = {R.id.ly_edit_content, R.id.tv_title, R.id.et_content, R.id.ly_edit_buttons, R.id.btn_cancel, R.id.btn_ok};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new InputDialogBinding((FrameLayout) root, (LinearLayout) views[0], (TextView) views[1], (AppCompatEditText) views[2], (LinearLayout) views[3], (TextView) views[4], (TextView) views[5]);
    }

    @Override
    public View getView() {
        return root;
    }
}
