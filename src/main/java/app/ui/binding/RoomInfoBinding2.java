/*
 * Binds the dialog_room_info layout to typed fields. Inflate creates the layout and passes it to
 * bind, which requires seven children in a fixed order and wraps them with the root cast to
 * LinearLayout. The one RefreshRecyclerView is exposed under two final fields, so either name
 * reaches the same list. getRoot and getView return the same root.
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
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Views of the room's member side panel (RoomInfoDialog), layout dialog_room_info.
 */
public final class RoomInfoBinding2 implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivDismiss;
    public final ImageView ivGameLogo;
    public final TextView tvTitle;
    public final LinearLayout lylyShare;
    public final ImageView ivShare;
    public final LinearLayout lyShare;
    public final RefreshRecyclerView refreshList;
    /** refreshList, under the name RoomInfoDialog reads it by. */
    public final RefreshRecyclerView refreshRecyclerView;

    /**
     * Stores refreshList in both list fields. Since both are final, they stay the same object for
     * the life of the binding.
     */
    public RoomInfoBinding2(LinearLayout root, ImageView ivDismiss, ImageView ivGameLogo, TextView tvTitle, LinearLayout lylyShare, ImageView ivShare, LinearLayout lyShare, RefreshRecyclerView refreshList) {
        this.root = root;
        this.ivDismiss = ivDismiss;
        this.ivGameLogo = ivGameLogo;
        this.tvTitle = tvTitle;
        this.lylyShare = lylyShare;
        this.ivShare = ivShare;
        this.lyShare = lyShare;
        this.refreshList = refreshList;
        this.refreshRecyclerView = refreshList;
    }

    public static RoomInfoBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout root, and adds the view to
        // parent only when asked. Parent must then be non-null.
        View view = inflater.inflate(R.layout.dialog_room_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomInfoBinding2 bind(View view) {
        // Each id is checked as soon as it is looked up, so the exception names the first missing
        // one, beginning with ivDismiss.
        ImageView ivDismiss = view.findViewById(R.id.ivDismiss);
        if (ivDismiss == null) throw missing(view, R.id.ivDismiss);
        ImageView ivGameLogo = view.findViewById(R.id.ivGameLogo);
        if (ivGameLogo == null) throw missing(view, R.id.ivGameLogo);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        LinearLayout lylyShare = view.findViewById(R.id.lylyShare);
        if (lylyShare == null) throw missing(view, R.id.lylyShare);
        ImageView ivShare = view.findViewById(R.id.ivShare);
        if (ivShare == null) throw missing(view, R.id.ivShare);
        LinearLayout lyShare = view.findViewById(R.id.lyShare);
        if (lyShare == null) throw missing(view, R.id.lyShare);
        // The view under refreshList must be a RefreshRecyclerView, or the generic lookup throws
        // ClassCastException at this assignment.
        RefreshRecyclerView refreshList = view.findViewById(R.id.refreshList);
        if (refreshList == null) throw missing(view, R.id.refreshList);
        // The root itself must be a LinearLayout. Any other class fails this cast after all seven
        // children are found.
        return new RoomInfoBinding2((LinearLayout) view, ivDismiss, ivGameLogo, tvTitle, lylyShare, ivShare, lyShare, refreshList);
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
