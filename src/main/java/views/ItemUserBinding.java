/*
 * Binds the four child views of a selectable-user row plus its RelativeLayout root, and exposes
 * that root to code that works through ViewProvider. inflate builds the row from item_select_user
 * and passes it to bind. bind looks up each child and fails on the first one that is missing.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * A selectable user row (SelectableUserAdapter, layout item_select_user): avatar, name, line of text, check box.
 */
public final class ItemUserBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ShapeableImageView ivPhoto;
    public final TextView tvNickname;
    public final TextView tvContent;
    public final CheckBox checkbox;

    public ItemUserBinding(RelativeLayout root, ShapeableImageView ivPhoto, TextView tvNickname, TextView tvContent, CheckBox checkbox) {
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.checkbox = checkbox;
    }

    public static ItemUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach false, and the view is added by addView
     * afterwards. A true attachToParent with a null parent therefore throws NullPointerException.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_select_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemUserBinding bind(View view) {
        // The lookups run in field order, so with several views absent the message names ivPhoto
        // first, then tvName, tvContent and checkbox. The tvNickname field is filled from the
        // tvName id.
        ShapeableImageView ivPhoto = view.findViewById(R.id.ivPhoto);
        if (ivPhoto == null) throw missing(view, R.id.ivPhoto);
        TextView tvNickname = view.findViewById(R.id.tvName);
        if (tvNickname == null) throw missing(view, R.id.tvName);
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (tvContent == null) throw missing(view, R.id.tvContent);
        CheckBox checkbox = view.findViewById(R.id.checkbox);
        if (checkbox == null) throw missing(view, R.id.checkbox);
        return new ItemUserBinding((RelativeLayout) view, ivPhoto, tvNickname, tvContent, checkbox);
    }

    /**
     * getResourceName gives the id's full package:type/entry name for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
