/*
 * Gives the invitation menu's three rows as typed fields. inflate loads fragment_invite without
 * attaching it, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each row by id, throws the exception from missing at the first absent one, and builds the holder
 * with the root cast to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room invitation menu (InviteFragment, which binds them itself), layout fragment_invite.
 */
public final class InviteBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout tvHistory;
    public final LinearLayout tvInviteFriends;
    public final LinearLayout tvInviteLikes;

    public InviteBinding(LinearLayout root, LinearLayout tvHistory, LinearLayout tvInviteFriends, LinearLayout tvInviteLikes) {
        this.root = root;
        this.tvHistory = tvHistory;
        this.tvInviteFriends = tvInviteFriends;
        this.tvInviteLikes = tvInviteLikes;
    }

    public static InviteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root, which bind needs for its
        // cast.
        View view = inflater.inflate(R.layout.fragment_invite, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static InviteBinding bind(View view) {
        // The three rows are checked in order history, friends, likes. The exception names only
        // the first row that is missing.
        LinearLayout tvHistory = view.findViewById(R.id.tvHistory);
        if (tvHistory == null) throw missing(view, R.id.tvHistory);
        LinearLayout tvInviteFriends = view.findViewById(R.id.tvInviteFriends);
        if (tvInviteFriends == null) throw missing(view, R.id.tvInviteFriends);
        LinearLayout tvInviteLikes = view.findViewById(R.id.tvInviteLikes);
        if (tvInviteLikes == null) throw missing(view, R.id.tvInviteLikes);
        // The root is cast to LinearLayout; any other top element gives ClassCastException.
        return new InviteBinding((LinearLayout) view, tvHistory, tvInviteFriends, tvInviteLikes);
    }

    /**
     * Builds the exception for bind to throw. The message is the fixed prefix plus the id's
     * resource name.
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
