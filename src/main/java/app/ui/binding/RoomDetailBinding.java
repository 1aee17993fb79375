/*
 * Holds the two children of fragment_room_detail, lyCopy and lyPermissionTip, alongside its
 * LinearLayout root. Bind requires both and reports the first missing one by resource name. The
 * inflate overloads only create the layout and send it through bind, so a binding built through
 * them always has both views non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room detail screen that ShareInviteCallback updates, layout fragment_room_detail.
 */
public final class RoomDetailBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyCopy;
    public final LinearLayout lyPermissionTip;

    /**
     * Takes the views as given, so a binding built here directly rather than by bind may hold
     * nulls.
     */
    public RoomDetailBinding(LinearLayout root, LinearLayout lyCopy, LinearLayout lyPermissionTip) {
        this.root = root;
        this.lyCopy = lyCopy;
        this.lyPermissionTip = lyPermissionTip;
    }

    public static RoomDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_room_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomDetailBinding bind(View view) {
        LinearLayout lyCopy = view.findViewById(R.id.lyCopy);
        if (lyCopy == null) throw missing(view, R.id.lyCopy);
        LinearLayout lyPermissionTip = view.findViewById(R.id.lyPermissionTip);
        if (lyPermissionTip == null) throw missing(view, R.id.lyPermissionTip);
        return new RoomDetailBinding((LinearLayout) view, lyCopy, lyPermissionTip);
    }

    private static NullPointerException missing(View view, int id) {
        // Returns the exception instead of throwing it, so each check in bind can be written as
        // throw missing(...) and the compiler sees that branch end.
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
