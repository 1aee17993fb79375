/*
 * Inflates fragment_text_edit and binds its root LinearLayout with five required children. bind
 * looks up each id and throws a NullPointerException naming the first one absent. It builds the
 * binding only after that, so every field of an instance from bind or inflate is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the KTV lyric text editor (TextEditFragment), layout fragment_text_edit.
 */
public final class FragmentTextEditBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvBack;
    public final TextView tvOK;
    public final EditText etContent;
    public final ImageView ivCopy;
    /** Shown once the text is saved (ApiResultHandler). */
    public final FrameLayout lySuccess;

    /**
     * All fields are final; calling this constructor directly skips bind's null checks.
     */
    public FragmentTextEditBinding(LinearLayout root, TextView tvBack, TextView tvOK, EditText etContent, ImageView ivCopy, FrameLayout lySuccess) {
        this.root = root;
        this.tvBack = tvBack;
        this.tvOK = tvOK;
        this.etContent = etContent;
        this.ivCopy = ivCopy;
        this.lySuccess = lySuccess;
    }

    public static FragmentTextEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching; addView below attaches on request and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_text_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentTextEditBinding bind(View view) {
        // Checked in field order: with both tvOK and lySuccess missing, the message names tvOK.
        TextView tvBack = view.findViewById(R.id.tvBack);
        if (tvBack == null) throw missing(view, R.id.tvBack);
        TextView tvOK = view.findViewById(R.id.tvOK);
        if (tvOK == null) throw missing(view, R.id.tvOK);
        EditText etContent = view.findViewById(R.id.etContent);
        if (etContent == null) throw missing(view, R.id.etContent);
        ImageView ivCopy = view.findViewById(R.id.ivCopy);
        if (ivCopy == null) throw missing(view, R.id.ivCopy);
        FrameLayout lySuccess = view.findViewById(R.id.lySuccess);
        if (lySuccess == null) throw missing(view, R.id.lySuccess);
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentTextEditBinding((LinearLayout) view, tvBack, tvOK, etContent, ivCopy, lySuccess);
    }

    /**
     * Only builds the exception for bind to throw; its message ends with the resource name of id.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same root as getView, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
