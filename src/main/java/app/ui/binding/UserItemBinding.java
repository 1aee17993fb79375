/*
 * Binds layout item_room_user, one user row shared by several room list adapters. inflate creates
 * the row root, bind finds its six children and stops at the first one absent, and getRoot and
 * getView both return the same root. Some fields are found under ids that differ from their names,
 * which matters when the layout is edited.
 */
package app.ui.binding;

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
 * A user row of the room member lists (RoomInfoAdapter, RoomUserAdapter, RoomUserAdminAdapter, RoomRequestAdapter), layout item_room_user.
 */
public final class UserItemBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivPhoto;
    public final TextView tvName;
    public final ImageView ivAdminTip;
    public final LinearLayout lyMedal;
    public final ImageView ivAtUser;
    public final LinearLayout lyRequestOp;

    public UserItemBinding(LinearLayout root, ShapeableImageView ivPhoto, TextView tvName, ImageView ivAdminTip, LinearLayout lyMedal, ImageView ivAtUser, LinearLayout lyRequestOp) {
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.ivAdminTip = ivAdminTip;
        this.lyMedal = lyMedal;
        this.ivAtUser = ivAtUser;
        this.lyRequestOp = lyRequestOp;
    }

    public static UserItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attachToRoot false lets the layout params come from parent
     * while the returned view stays the row root that bind casts to LinearLayout. attachToParent
     * true then needs a non-null parent for addView.
     */
    public static UserItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_room_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static UserItemBinding bind(View view) {
        // ivPhoto is bound to R.id.id_335, so renaming or removing that id in the layout makes
        // bind throw.
        ShapeableImageView ivPhoto = view.findViewById(R.id.id_335);
        if (ivPhoto == null) throw missing(view, R.id.id_335);
        // tvName is bound to id title_text, and ivAtUser below is bound to button_send_mesg.
        // Searching the layout for the field names will not find these views.
        TextView tvName = view.findViewById(R.id.title_text);
        if (tvName == null) throw missing(view, R.id.title_text);
        ImageView ivAdminTip = view.findViewById(R.id.ivAdminTip);
        if (ivAdminTip == null) throw missing(view, R.id.ivAdminTip);
        LinearLayout lyMedal = view.findViewById(R.id.lyMedal);
        if (lyMedal == null) throw missing(view, R.id.lyMedal);
        ImageView ivAtUser = view.findViewById(R.id.button_send_mesg);
        if (ivAtUser == null) throw missing(view, R.id.button_send_mesg);
        LinearLayout lyRequestOp = view.findViewById(R.id.lyRequestOp);
        if (lyRequestOp == null) throw missing(view, R.id.lyRequestOp);
        return new UserItemBinding((LinearLayout) view, ivPhoto, tvName, ivAdminTip, lyMedal, ivAtUser, lyRequestOp);
    }

    /**
     * Returns the exception for bind to throw. getResourceName turns the id into its full resource
     * name for the message.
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
