/*
 * Binds the layout_room_owner row, which holds an avatar image and a name text. Inflate creates it
 * standalone, and RoomInfoBinding calls bind directly on the row it finds under layoutOwner. Bind
 * requires ivAvatar and then tvName, throws on the first one absent, and wraps them with the root
 * cast to LinearLayout. Each of the three views is also stored under a second final field, so both
 * names always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * The room creator row of the room info panel (RoomInfoBinding.layoutOwner), layout layout_room_owner.
 */
public final class RoomOwnerBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivAvatar;
    public final TextView tvName;
    /** root, tvName and ivAvatar under the short names the room info panel reads them by. */
    public final LinearLayout c;
    public final TextView e;
    public final ShapeableImageView g;

    /**
     * Assigns each view to both of its fields once. Because all the fields are final, the pairs
     * cannot drift apart later.
     */
    public RoomOwnerBinding(LinearLayout root, ShapeableImageView ivAvatar, TextView tvName) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.c = root;
        this.e = tvName;
        this.g = ivAvatar;
    }

    public static RoomOwnerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomOwnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_room_owner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomOwnerBinding bind(View view) {
        // Searches only the subtree of the view it is given. When called from the info panel, an
        // ivAvatar elsewhere in the panel does not satisfy this check.
        ShapeableImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        if (ivAvatar == null) throw missing(view, R.id.ivAvatar);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) throw missing(view, R.id.tvName);
        // When the row comes from the info panel, a root that is not a LinearLayout throws
        // ClassCastException from here, out through RoomInfoBinding.bind.
        return new RoomOwnerBinding((LinearLayout) view, ivAvatar, tvName);
    }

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
