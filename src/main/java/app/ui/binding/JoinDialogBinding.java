/*
 * Gives the send-a-message dialog's views as typed fields. inflate loads dialog_send_comment
 * without attaching it and passes the root to bind. bind walks a fixed id array, looks each id up
 * under the root through ViewFinder, throws at the first null, and casts the found views by
 * position into the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import util.ViewFinder;

/**
 * Send-a-message dialog (SendCommentFragment): the hint title, the text field and the cancel / send buttons.
 */
public final class JoinDialogBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final EditText etContent;
    public final LinearLayout lyButtons;
    public final TextView btnCancel;
    public final TextView btnSend;
    /** btnSend under the name the comment watcher reads it by. */
    public final TextView submitButton;

    /**
     * submitButton is set to the same view as btnSend, so a listener set through one name applies
     * to the other.
     */
    public JoinDialogBinding(LinearLayout root, TextView tvTitle, EditText etContent, LinearLayout lyButtons, TextView btnCancel, TextView btnSend) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.etContent = etContent;
        this.lyButtons = lyButtons;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.submitButton = btnSend;
    }

    public static JoinDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static JoinDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the dialog's root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.dialog_send_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JoinDialogBinding bind(View root) {
        // The index order here must match the casts in the constructor call: 0 title, 1 text
        // field, 2 button row, 3 cancel, 4 send. Adding or moving an id means changing both
        // places.
        int[] ids = {R.id.tv_title, R.id.et_content, R.id.ly_buttons, R.id.btn_cancel, R.id.btn_send};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A null result is treated as a missing view.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // Throwing inside the loop means only the first missing id is reported.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast relies on the index order of ids. A view of another type under one of these
        // ids gives ClassCastException here.
        return new JoinDialogBinding((LinearLayout) root, (TextView) views[0], (EditText) views[1], (LinearLayout) views[2], (TextView) views[3], (TextView) views[4]);
    }

    @Override
    public View getView() {
        return root;
    }
}
