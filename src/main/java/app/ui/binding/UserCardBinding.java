/*
 * Binds layout fragment_user_card. inflate creates the root, bind fetches the avatar and ten text
 * views in a fixed order and stops at the first one absent, and the constructor stores them. The
 * text views cover the name, the id and the card's actions: at, lock mic, set or cancel admin,
 * kick, down mic, ban mic and remove mic. Every one is required, so a layout variant that hides an
 * action must still keep that view with its id.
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
 * Views of the user card a room shows for a user (UserCardFragment), layout fragment_user_card.
 */
public final class UserCardBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvId;
    public final TextView tvAt;
    public final TextView tvLockMic;
    public final TextView tvSetAdmin;
    public final TextView tvCancelAdmin;
    public final TextView tvKick;
    public final TextView tvDownMic;
    public final TextView tvBanMic;
    public final TextView tvRemoveMic;

    /**
     * Stores the root and eleven child views with no checks. The ten TextView parameters share one
     * type, so their order must match bind's call exactly, or an action gets wired to the wrong
     * label.
     */
    public UserCardBinding(LinearLayout root, ShapeableImageView ivAvatar, TextView tvName, TextView tvId, TextView tvAt, TextView tvLockMic, TextView tvSetAdmin, TextView tvCancelAdmin, TextView tvKick, TextView tvDownMic, TextView tvBanMic, TextView tvRemoveMic) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvId = tvId;
        this.tvAt = tvAt;
        this.tvLockMic = tvLockMic;
        this.tvSetAdmin = tvSetAdmin;
        this.tvCancelAdmin = tvCancelAdmin;
        this.tvKick = tvKick;
        this.tvDownMic = tvDownMic;
        this.tvBanMic = tvBanMic;
        this.tvRemoveMic = tvRemoveMic;
    }

    public static UserCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is called with attachToRoot false so it returns the card's own root, which bind
     * casts to LinearLayout. Attaching then goes through addView, so attachToParent true needs a
     * non-null parent.
     */
    public static UserCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_user_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static UserCardBinding bind(View view) {
        // Each lookup is followed by its own check, so the exception names the exact id. For
        // example, a layout without tvKick passes the first seven lookups and then fails,
        // reporting tvKick.
        ShapeableImageView ivAvatar = view.findViewById(R.id.ivAvatar);
        if (ivAvatar == null) throw missing(view, R.id.ivAvatar);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) throw missing(view, R.id.tvName);
        TextView tvId = view.findViewById(R.id.tvId);
        if (tvId == null) throw missing(view, R.id.tvId);
        TextView tvAt = view.findViewById(R.id.tvAt);
        if (tvAt == null) throw missing(view, R.id.tvAt);
        TextView tvLockMic = view.findViewById(R.id.tvLockMic);
        if (tvLockMic == null) throw missing(view, R.id.tvLockMic);
        TextView tvSetAdmin = view.findViewById(R.id.tvSetAdmin);
        if (tvSetAdmin == null) throw missing(view, R.id.tvSetAdmin);
        TextView tvCancelAdmin = view.findViewById(R.id.tvCancelAdmin);
        if (tvCancelAdmin == null) throw missing(view, R.id.tvCancelAdmin);
        TextView tvKick = view.findViewById(R.id.tvKick);
        if (tvKick == null) throw missing(view, R.id.tvKick);
        TextView tvDownMic = view.findViewById(R.id.tvDownMic);
        if (tvDownMic == null) throw missing(view, R.id.tvDownMic);
        TextView tvBanMic = view.findViewById(R.id.tvBanMic);
        if (tvBanMic == null) throw missing(view, R.id.tvBanMic);
        TextView tvRemoveMic = view.findViewById(R.id.tvRemoveMic);
        if (tvRemoveMic == null) throw missing(view, R.id.tvRemoveMic);
        return new UserCardBinding((LinearLayout) view, ivAvatar, tvName, tvId, tvAt, tvLockMic, tvSetAdmin, tvCancelAdmin, tvKick, tvDownMic, tvBanMic, tvRemoveMic);
    }

    /**
     * Builds the exception but does not throw it, so callers write throw missing(...) and the
     * compiler sees each failing branch end. getResourceName turns the int id into its full
     * package:type/name form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
