/*
 * Inflates item_select_user for a selectable user row and keeps its photo, name, second line,
 * checkbox and more icon. bind checks nothing: an id the layout lacks leaves its field null, and
 * only the RelativeLayout cast or a view of the wrong class can make binding fail.
 */
package app.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of ItemUserBinding (layout item_select_user).
 */
public final class ItemUserBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final ShapeableImageView ivPhoto;
    public final TextView tvName;
    public final TextView tvContent;
    public final CheckBox checkbox;
    public final ImageView ivMore;

    public ItemUserBinding(RelativeLayout rootView, ShapeableImageView ivPhoto, TextView tvName, TextView tvContent, CheckBox checkbox, ImageView ivMore) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.checkbox = checkbox;
        this.ivMore = ivMore;
    }

    public static ItemUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row proper layout params, and
        // bind still receives the row itself rather than the parent.
        View root = inflater.inflate(R.layout.item_select_user, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemUserBinding bind(View root) {
        // The root must be a RelativeLayout. These ids are camelCase (ivPhoto, tvName, checkbox,
        // ivMore), and each lookup is cast to its constructor parameter's type.
        return new ItemUserBinding((RelativeLayout) root,
                root.findViewById(R.id.ivPhoto),
                root.findViewById(R.id.tvName),
                root.findViewById(R.id.tvContent),
                root.findViewById(R.id.checkbox),
                root.findViewById(R.id.ivMore));
    }

    /**
     * This returns the same view as getView, keeping its RelativeLayout type.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
