/*
 * Binds the window_match_game layout, a FrameLayout root with ten required children, among them
 * title texts, a close icon, a player area and a countdown label. bind finds each ID with
 * findViewById in array order and throws NullPointerException naming the first absent one before
 * any cast runs. It then casts the views by index into the constructor. inflate inflates the
 * window unattached, adds it to the parent only on request, and binds it. getRoot and getView
 * return the same root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The match-game invitation window (MatchGameWindow.bind), layout window_match_game.
 * (tvCountdown: the countdown label game.dialog.coroutine.countdownCoroutine writes.)
 */
public final class MatchGameBinding implements ViewProvider {
    public final FrameLayout root;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvWaiting;
    public final ImageView ivGameLogo2;
    public final ImageView ivClose;
    public final View lyInvite;
    public final ConstraintLayout lyPlayers;
    public final ImageView ivMatchInner;
    public final ImageView ivMatchOuter;
    public final TextView tvCountdown;

    public MatchGameBinding(FrameLayout root, TextView tvTitle, TextView tvSubtitle, TextView tvWaiting, ImageView ivGameLogo2,
            ImageView ivClose, View lyInvite, ConstraintLayout lyPlayers, ImageView ivMatchInner, ImageView ivMatchOuter, TextView tvCountdown) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvWaiting = tvWaiting;
        this.ivGameLogo2 = ivGameLogo2;
        this.ivClose = ivClose;
        this.lyInvite = lyInvite;
        this.lyPlayers = lyPlayers;
        this.ivMatchInner = ivMatchInner;
        this.ivMatchOuter = ivMatchOuter;
        this.tvCountdown = tvCountdown;
    }

    public static MatchGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MatchGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view the FrameLayout root that bind casts; a
        // null parent is fine as long as attachToParent is false.
        View view = inflater.inflate(R.layout.window_match_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static MatchGameBinding bind(View view) {
        // Positions in views[] follow this array: tvTitle is views[0] and tvCountdown is views[9].
        // The constructor call below reads by these positions.
        int[] ids = {R.id.tvTitle, R.id.tvSubtitle, R.id.tvWaiting, R.id.ivGameLogo2, R.id.ivClose, R.id.lyInvite, R.id.lyPlayers,
                R.id.ivMatchInner, R.id.ivMatchOuter, R.id.tvCountdown};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // lyInvite at views[5] is passed uncast as a plain View, so any widget type is accepted
        // there. Every other position must match its cast, or ClassCastException is thrown.
        return new MatchGameBinding((FrameLayout) view, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (ImageView) views[3], (ImageView) views[4], views[5], (ConstraintLayout) views[6], (ImageView) views[7],
                (ImageView) views[8], (TextView) views[9]);
    }

    public FrameLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
