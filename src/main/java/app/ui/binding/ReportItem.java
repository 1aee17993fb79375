/*
 * Wraps the room game page's views in typed fields: the game container, the game header, the bet
 * list and the winner panel with its share button. inflate builds fragment_bet_game and passes its
 * root to bind. bind resolves each child by id and stops at the first absent one, using the
 * missing helper to build the exception. Fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the web game page of a room (GameFragment, BetRoomEventHandler): the game container, the bet players list and the winner panel; layout fragment_bet_game.
 */
public final class ReportItem implements ViewProvider {
    public final FrameLayout root;
    public final FrameLayout gameContainer;
    public final LinearLayout lyCenter;
    public final ImageView ivGameLogo;
    public final TextView tvGameName;
    public final LinearLayout lyGame;
    public final ImageView ivClose;
    public final RecyclerView rv;
    public final TextView tvBet;
    public final LinearLayout lyWinner;
    public final ImageView ivWinShare;

    public ReportItem(FrameLayout root, FrameLayout gameContainer, LinearLayout lyCenter, ImageView ivGameLogo, TextView tvGameName, LinearLayout lyGame, ImageView ivClose, RecyclerView rv, TextView tvBet, LinearLayout lyWinner, ImageView ivWinShare) {
        this.root = root;
        this.gameContainer = gameContainer;
        this.lyCenter = lyCenter;
        this.ivGameLogo = ivGameLogo;
        this.tvGameName = tvGameName;
        this.lyGame = lyGame;
        this.ivClose = ivClose;
        this.rv = rv;
        this.tvBet = tvBet;
        this.lyWinner = lyWinner;
        this.ivWinShare = ivWinShare;
    }

    public static ReportItem inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportItem inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attachToRoot is false. The addView
        // below attaches the view when asked and needs a non-null parent in that case.
        View view = inflater.inflate(R.layout.fragment_bet_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ReportItem bind(View view) {
        // Checks run in constructor order from gameContainer to ivWinShare. The exception names
        // the earliest missing id in that sequence, for example lyGame rather than rv when both
        // are absent.
        FrameLayout gameContainer = view.findViewById(R.id.gameContainer);
        if (gameContainer == null) throw missing(view, R.id.gameContainer);
        LinearLayout lyCenter = view.findViewById(R.id.lyCenter);
        if (lyCenter == null) throw missing(view, R.id.lyCenter);
        ImageView ivGameLogo = view.findViewById(R.id.ivGameLogo);
        if (ivGameLogo == null) throw missing(view, R.id.ivGameLogo);
        TextView tvGameName = view.findViewById(R.id.tvGameName);
        if (tvGameName == null) throw missing(view, R.id.tvGameName);
        LinearLayout lyGame = view.findViewById(R.id.lyGame);
        if (lyGame == null) throw missing(view, R.id.lyGame);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        RecyclerView rv = view.findViewById(R.id.rv);
        if (rv == null) throw missing(view, R.id.rv);
        TextView tvBet = view.findViewById(R.id.tvBet);
        if (tvBet == null) throw missing(view, R.id.tvBet);
        LinearLayout lyWinner = view.findViewById(R.id.lyWinner);
        if (lyWinner == null) throw missing(view, R.id.lyWinner);
        ImageView ivWinShare = view.findViewById(R.id.ivWinShare);
        if (ivWinShare == null) throw missing(view, R.id.ivWinShare);
        // Casting the root to FrameLayout comes last, so a root of another type throws
        // ClassCastException only after every child is found.
        return new ReportItem((FrameLayout) view, gameContainer, lyCenter, ivGameLogo, tvGameName, lyGame, ivClose, rv, tvBet, lyWinner, ivWinShare);
    }

    /**
     * Builds the exception without throwing it, so bind writes throw missing(...) and the compiler
     * sees each failed branch end there. The stack trace is captured at construction and still
     * passes through bind.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FrameLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
