/*
 * Gives the room KTV panel's views as typed fields. inflate loads fragment_ktv_game without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind looks up
 * the ten views the constructor takes, throwing through missing at the first absent one, and
 * builds the holder. It then sets the three non-final fields: the progress label, which it does
 * not check, and the back and confirm buttons, which are required.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the KTV panel of a room (KtvGameFragment), layout fragment_ktv_game.
 */
public final class KtvGameBinding implements ViewProvider {
    /**
     * The panel's top view, cast by bind to ConstraintLayout and returned by getView. This class
     * has no getRoot.
     */
    public final ConstraintLayout root;
    public final RecyclerView rvSongs;
    public final TextView tvJoinSing;
    public final TextView tvFinish;
    public final FrameLayout lyVideoExo;
    public final LinearLayout bottomBar;
    public final ShapeableImageView ivNextSingerHeader;
    public final TextView tvNextSinger;
    public final LinearLayout lyWaiting;
    public final TextView tvTopCountDown;
    /** The playing song's progress label (SearchActionCoroutine kind 7 writes the seek position). */
    public TextView tvProgress;

    /** The back and confirm buttons KtvClickListener kinds 2 and 7 click through to. */
    public View backButton;
    public View confirmButton;

    /**
     * Takes only the ten views that are checked before construction. tvProgress, backButton and
     * confirmButton are filled in by bind afterwards, so a holder built here directly has those
     * three null.
     */
    public KtvGameBinding(ConstraintLayout root, RecyclerView rvSongs, TextView tvJoinSing, TextView tvFinish, FrameLayout lyVideoExo, LinearLayout bottomBar, ShapeableImageView ivNextSingerHeader, TextView tvNextSinger, LinearLayout lyWaiting, TextView tvTopCountDown) {
        this.root = root;
        this.rvSongs = rvSongs;
        this.tvJoinSing = tvJoinSing;
        this.tvFinish = tvFinish;
        this.lyVideoExo = lyVideoExo;
        this.bottomBar = bottomBar;
        this.ivNextSingerHeader = ivNextSingerHeader;
        this.tvNextSinger = tvNextSinger;
        this.lyWaiting = lyWaiting;
        this.tvTopCountDown = tvTopCountDown;
    }

    public static KtvGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KtvGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the panel's root, which bind casts to
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_ktv_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static KtvGameBinding bind(View view) {
        // The ten required lookups run in field order, and the first missing one throws before the
        // holder exists.
        RecyclerView rvSongs = view.findViewById(R.id.rvSongs);
        if (rvSongs == null) throw missing(view, R.id.rvSongs);
        TextView tvJoinSing = view.findViewById(R.id.tvJoinSing);
        if (tvJoinSing == null) throw missing(view, R.id.tvJoinSing);
        TextView tvFinish = view.findViewById(R.id.tvFinish);
        if (tvFinish == null) throw missing(view, R.id.tvFinish);
        FrameLayout lyVideoExo = view.findViewById(R.id.lyVideoExo);
        if (lyVideoExo == null) throw missing(view, R.id.lyVideoExo);
        LinearLayout bottomBar = view.findViewById(R.id.bottomBar);
        if (bottomBar == null) throw missing(view, R.id.bottomBar);
        ShapeableImageView ivNextSingerHeader = view.findViewById(R.id.ivNextSingerHeader);
        if (ivNextSingerHeader == null) throw missing(view, R.id.ivNextSingerHeader);
        TextView tvNextSinger = view.findViewById(R.id.tvNextSinger);
        if (tvNextSinger == null) throw missing(view, R.id.tvNextSinger);
        LinearLayout lyWaiting = view.findViewById(R.id.lyWaiting);
        if (lyWaiting == null) throw missing(view, R.id.lyWaiting);
        TextView tvTopCountDown = view.findViewById(R.id.tvTopCountDown);
        if (tvTopCountDown == null) throw missing(view, R.id.tvTopCountDown);
        // The holder is built before the last three lookups. A missing back or confirm button
        // therefore throws after construction, and the partly filled holder is dropped.
        KtvGameBinding binding = new KtvGameBinding((ConstraintLayout) view, rvSongs, tvJoinSing, tvFinish, lyVideoExo, bottomBar, ivNextSingerHeader, tvNextSinger, lyWaiting, tvTopCountDown);
        // Assigned with no null check, so tvProgress stays null if the layout has no view with
        // that id. Code writing the seek position must allow for that.
        binding.tvProgress = view.findViewById(R.id.tvProgress);
        binding.backButton = view.findViewById(R.id.backButton);
        // backButton and confirmButton are required like the constructor's views. The back button
        // is checked first.
        if (binding.backButton == null) throw missing(view, R.id.backButton);
        binding.confirmButton = view.findViewById(R.id.confirmButton);
        if (binding.confirmButton == null) throw missing(view, R.id.confirmButton);
        return binding;
    }

    /**
     * Returns the exception for bind to throw. The message joins the prefix with the id's full
     * resource name.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
