/*
 * Binds the edit_content layout: a text field, its counter, and cancel and ok buttons. inflate
 * creates the layout and passes it to bind, which looks up each child in turn. getRoot and getView
 * return the same root.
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

/**
 * Views of the room notice editor (EditContentDialog), layout edit_content.
 */
public final class EditContentBinding implements ViewProvider {
    public final LinearLayout root;
    public final EditText etContent;
    public final TextView countText;
    public final TextView btnCancel;
    public final TextView btnOk;

    public EditContentBinding(LinearLayout root, EditText etContent, TextView countText, TextView btnCancel, TextView btnOk) {
        this.root = root;
        this.etContent = etContent;
        this.countText = countText;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    public static EditContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the root gets the parent's layout params without
        // joining it. addView attaches it, which needs a non-null parent.
        View view = inflater.inflate(R.layout.edit_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static EditContentBinding bind(View view) {
        EditText etContent = view.findViewById(R.id.etContent);
        if (etContent == null) throw missing(view, R.id.etContent);
        TextView countText = view.findViewById(R.id.countText);
        if (countText == null) throw missing(view, R.id.countText);
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        if (btnCancel == null) throw missing(view, R.id.btnCancel);
        TextView btnOk = view.findViewById(R.id.btnOk);
        if (btnOk == null) throw missing(view, R.id.btnOk);
        // Reached only when all four lookups succeed. The root itself must be a LinearLayout, or
        // this cast throws ClassCastException.
        return new EditContentBinding((LinearLayout) view, etContent, countText, btnCancel, btnOk);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw
     * missing(...). That lets the compiler treat the null branch as ending there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
