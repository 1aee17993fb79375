/*
 * View binding for a chip layout. inflate builds the view tree, and bind looks up its four child
 * views by id and holds them for the adapter. The root is cast to LinearLayout, so the layout's
 * top element must be one. getView and getRoot both return that root, so ViewProvider callers get
 * the same view.
 */
package message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * A chosen-user chip (SelectedUserAdapter, layout item_selected_user): avatar, delete icon, name group.
 */
public final class ItemConversationBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivImg;
    public final ImageView ivDel;
    public final LinearLayout lyName;
    public final TextView tvName;

    public ItemConversationBinding(LinearLayout root, ShapeableImageView ivImg, ImageView ivDel, LinearLayout lyName, TextView tvName) {
        this.root = root;
        this.ivImg = ivImg;
        this.ivDel = ivDel;
        this.lyName = lyName;
        this.tvName = tvName;
    }

    /**
     * With no parent, the root gets no layout params from a container.
     */
    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view keeps the parent's layout params and
        // returns the inflated root, not the parent. With attachToParent true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.item_selected_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemConversationBinding bind(View view) {
        ShapeableImageView ivImg = view.findViewById(R.id.ivImg);
        if (ivImg == null) throw missing(view, R.id.ivImg);
        ImageView ivDel = view.findViewById(R.id.ivDel);
        if (ivDel == null) throw missing(view, R.id.ivDel);
        LinearLayout lyName = view.findViewById(R.id.lyName);
        if (lyName == null) throw missing(view, R.id.lyName);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) throw missing(view, R.id.tvName);
        return new ItemConversationBinding((LinearLayout) view, ivImg, ivDel, lyName, tvName);
    }

    /**
     * getResourceName turns the id into its package:type/name form for the message.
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
