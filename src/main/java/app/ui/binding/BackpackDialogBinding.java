/*
 * Wraps the backpack item preview layout: inflate builds the view tree from dialog_backpack,
 * optionally adds it to a parent, and hands it to bind, which looks up each child by id and fails
 * fast if any is absent. The resulting object holds final references to the root LinearLayout and
 * its close button, header, image, lock icon, three text labels and go button. getRoot and getView
 * both return that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;

/**
 * Views of layout dialog_backpack. A backpack item's preview (BackpackDialog).
 */
public final class BackpackDialogBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final UserHeaderView ivHeader;
    public final ImageView ivShowImage;
    public final ImageView ivLock;
    public final TextView tvName;
    public final TextView tvSource;
    public final TextView tvTime;
    public final TextView tvGo;

    /**
     * Stores the views as given with no checks; bind is the path that makes sure each one is
     * non-null before calling it.
     */
    public BackpackDialogBinding(LinearLayout root, ImageView ivClose, UserHeaderView ivHeader, ImageView ivShowImage, ImageView ivLock, TextView tvName, TextView tvSource, TextView tvTime, TextView tvGo) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.ivShowImage = ivShowImage;
        this.ivLock = ivLock;
        this.tvName = tvName;
        this.tvSource = tvSource;
        this.tvTime = tvTime;
        this.tvGo = tvGo;
    }

    public static BackpackDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent but attachToParent false, so the parent only supplies layout
     * params, and the view is added by hand when asked. parent must be non-null when
     * attachToParent is true, since addView is called on it.
     */
    public static BackpackDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_backpack, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static BackpackDialogBinding bind(View view) {
        // Lookups run in field order, so the first missing id wins; for example a layout lacking
        // both iv_lock and tv_go reports iv_lock.
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_close));
        UserHeaderView ivHeader = view.findViewById(R.id.iv_header);
        if (ivHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_header));
        ImageView ivShowImage = view.findViewById(R.id.iv_show_image);
        if (ivShowImage == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_show_image));
        ImageView ivLock = view.findViewById(R.id.iv_lock);
        if (ivLock == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_lock));
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        TextView tvSource = view.findViewById(R.id.tv_source);
        if (tvSource == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_source));
        TextView tvTime = view.findViewById(R.id.tv_time);
        if (tvTime == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_time));
        TextView tvGo = view.findViewById(R.id.tv_go);
        if (tvGo == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_go));
        // The root itself is cast, so a layout whose top element is not a LinearLayout fails here
        // with ClassCastException, after all children were found.
        return new BackpackDialogBinding((LinearLayout) view, ivClose, ivHeader, ivShowImage, ivLock, tvName, tvSource, tvTime, tvGo);
    }

    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
