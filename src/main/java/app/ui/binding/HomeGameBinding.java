/*
 * Gives the room game panel's views as typed fields. inflate loads dialog_home_game without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind finds the
 * title, the close icon and the two lists by id, throws through missing at the first absent one,
 * and builds the holder with the root cast to LinearLayout.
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
 * Views of the room's game panel (HomeGameFragment), layout dialog_home_game.
 */
public final class HomeGameBinding implements ViewProvider {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final ImageView ivClose;
    public final RecyclerView rvModes;
    public final RecyclerView rvGames;

    public HomeGameBinding(LinearLayout root, TextView tvTitle, ImageView ivClose, RecyclerView rvModes, RecyclerView rvGames) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.rvModes = rvModes;
        this.rvGames = rvGames;
    }

    public static HomeGameBinding inflate(LayoutInflater inflater) {
        // Builds the panel with no parent and nothing attached.
        return inflate(inflater, null, false);
    }

    public static HomeGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's root, which is what bind
        // casts. Attaching happens only afterwards.
        View view = inflater.inflate(R.layout.dialog_home_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static HomeGameBinding bind(View view) {
        // Checks run in order tvTitle, ivClose, rvModes, rvGames. Only the first missing one is
        // reported.
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tvTitle == null) throw missing(view, R.id.tvTitle);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        RecyclerView rvModes = view.findViewById(R.id.rvModes);
        if (rvModes == null) throw missing(view, R.id.rvModes);
        RecyclerView rvGames = view.findViewById(R.id.rvGames);
        if (rvGames == null) throw missing(view, R.id.rvGames);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new HomeGameBinding((LinearLayout) view, tvTitle, ivClose, rvModes, rvGames);
    }

    /**
     * Returns the exception instead of throwing it, so each check in bind writes "throw" itself.
     * The message is the prefix joined with getResourceName's full name for the id.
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
