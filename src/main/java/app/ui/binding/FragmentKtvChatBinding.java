/*
 * Binds the KTV chat layout, fragment_ktv_chat: a group tab, a close icon and a RecyclerView.
 * inflate creates the layout and passes its root to bind. bind checks the three children in order
 * and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the KTV song queue sheet (KtvChatFragment), layout fragment_ktv_chat.
 */
public final class FragmentKtvChatBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView groupTab;
    public final ImageView ivClose;
    public final RecyclerView rv;

    public FragmentKtvChatBinding(LinearLayout root, TextView groupTab, ImageView ivClose, RecyclerView rv) {
        this.root = root;
        this.groupTab = groupTab;
        this.ivClose = ivClose;
        this.rv = rv;
    }

    public static FragmentKtvChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentKtvChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the root still gets the parent's layout params. addView
        // attaches it, and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_ktv_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentKtvChatBinding bind(View view) {
        TextView groupTab = view.findViewById(R.id.groupTab);
        if (groupTab == null) throw missing(view, R.id.groupTab);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        RecyclerView rv = view.findViewById(R.id.rv);
        if (rv == null) throw missing(view, R.id.rv);
        // Reached only after all three lookups succeed. A root that is not a LinearLayout throws
        // ClassCastException here.
        return new FragmentKtvChatBinding((LinearLayout) view, groupTab, ivClose, rv);
    }

    /**
     * Returned rather than thrown, so call sites read throw missing(...) and the compiler sees
     * that the branch ends there.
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
