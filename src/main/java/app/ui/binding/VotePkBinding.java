/*
 * Inflates the fragment_vote_pk layout and keeps typed references to its root and five child
 * views, so the dialog code does not have to search for them again. The inflate methods build the
 * view tree, optionally add it to a parent, and hand the root to bind, which looks up each child
 * by id and stops at the first one that is missing. getView returns the same root through
 * ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the gift vote (PK) dialog of a room (VotePkFragment), layout fragment_vote_pk.
 */
public final class VotePkBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvCountdown;
    public final RecyclerView rvUsers;
    public final ImageView ivClose;
    public final TextView tvCloseVote;

    public VotePkBinding(LinearLayout root, TextView tvTitle, TextView tvCountdown, RecyclerView rvUsers, ImageView ivClose, TextView tvCloseVote) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvCountdown = tvCountdown;
        this.rvUsers = rvUsers;
        this.ivClose = ivClose;
        this.tvCloseVote = tvCloseVote;
    }

    public static VotePkBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root have no container to resolve
        // against, and the caller must attach the view later.
        return inflate(inflater, null, false);
    }

    public static VotePkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets layout params of the parent's type, but attachment
        // is left to addView. With true, inflate would return the parent rather than the new root,
        // and bind would then search the wrong view.
        View view = inflater.inflate(R.layout.fragment_vote_pk, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static VotePkBinding bind(View view) {
        // The lookups run in declaration order, so when several ids are absent only the first one
        // is reported.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        TextView tvCountdown = view.findViewById(R.id.tvCountdown);
        if (tvCountdown == null) throw missing(view, R.id.tvCountdown);
        RecyclerView rvUsers = view.findViewById(R.id.rvUsers);
        if (rvUsers == null) throw missing(view, R.id.rvUsers);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        TextView tvCloseVote = view.findViewById(R.id.tvCloseVote);
        if (tvCloseVote == null) throw missing(view, R.id.tvCloseVote);
        // The layout's root must be a LinearLayout, otherwise the cast throws a
        // ClassCastException.
        return new VotePkBinding((LinearLayout) view, tvTitle, tvCountdown, rvUsers, ivClose, tvCloseVote);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName gives the full package:type/entry name, so the message ends in something
        // like id/tvTitle.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
