package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.base.ViewProvider;

/**
 * First-run profile screen (RegisterProfileFragment inflates it and checks the other views are
 * there): confirm button, name input with its clear icon, and the skip text.
 */
public final class ProfileBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ImageView btnOk;
    public final EditText etName;
    public final ImageView ivClear;
    public final TextView tvSkip;
    /** The name input (etName) under the names the click listener and the keyboard coroutine use. */
    public final EditText inputEdit;
    public final EditText etInput;

    public ProfileBinding(RelativeLayout rootView, ImageView btnOk, EditText etName, ImageView ivClear, TextView tvSkip) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.etName = etName;
        this.ivClear = ivClear;
        this.tvSkip = tvSkip;
        this.inputEdit = etName;
        this.etInput = etName;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
