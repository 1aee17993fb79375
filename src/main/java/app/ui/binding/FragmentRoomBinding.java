package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the game panel of a game room (BaseGameFragment and its handlers), layout fragment_room.
 */
public final class FragmentRoomBinding implements ViewProvider {
    public final FrameLayout root;
    public final LinearLayout lyGameRoot;
    public final FrameLayout gameLayout;
    public final FrameLayout gameContainer;
    public final ImageView ivGameClose;
    public final ImageView ivGameHelp;
    public final ImageView ivGameMusic;
    public final ImageView ivGameVoice;
    public final ImageView ivExitGame;
    public final ImageView ivGameSet;
    public final LinearLayout lyGameOpMore;
    public final TextView btnEnterGame;
    public final TextView btnStartGame;
    public final TextView tvPlayerCount;
    public final TextView tvGameCount;
    public final TextView tvRacingPlayerCount;
    public final TextView tvRacePlayerCount;
    public final TextView tvLudoTextPlayer;
    public final TextView tvLudoTextWaiting;
    public final TextView tipsDot;
    public final TextView tipsTv;
    public final TextView turnTv;

    public FragmentRoomBinding(FrameLayout root, LinearLayout lyGameRoot, FrameLayout gameLayout, FrameLayout gameContainer, ImageView ivGameClose, ImageView ivGameHelp, ImageView ivGameMusic, ImageView ivGameVoice, ImageView ivExitGame, ImageView ivGameSet, LinearLayout lyGameOpMore, TextView btnEnterGame, TextView btnStartGame, TextView tvPlayerCount, TextView tvGameCount, TextView tvRacingPlayerCount, TextView tvRacePlayerCount, TextView tvLudoTextPlayer, TextView tvLudoTextWaiting, TextView tipsDot, TextView tipsTv, TextView turnTv) {
        this.root = root;
        this.lyGameRoot = lyGameRoot;
        this.gameLayout = gameLayout;
        this.gameContainer = gameContainer;
        this.ivGameClose = ivGameClose;
        this.ivGameHelp = ivGameHelp;
        this.ivGameMusic = ivGameMusic;
        this.ivGameVoice = ivGameVoice;
        this.ivExitGame = ivExitGame;
        this.ivGameSet = ivGameSet;
        this.lyGameOpMore = lyGameOpMore;
        this.btnEnterGame = btnEnterGame;
        this.btnStartGame = btnStartGame;
        this.tvPlayerCount = tvPlayerCount;
        this.tvGameCount = tvGameCount;
        this.tvRacingPlayerCount = tvRacingPlayerCount;
        this.tvRacePlayerCount = tvRacePlayerCount;
        this.tvLudoTextPlayer = tvLudoTextPlayer;
        this.tvLudoTextWaiting = tvLudoTextWaiting;
        this.tipsDot = tipsDot;
        this.tipsTv = tipsTv;
        this.turnTv = turnTv;
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentRoomBinding bind(View view) {
        LinearLayout lyGameRoot = view.findViewById(R.id.lyGameRoot);
        if (lyGameRoot == null) throw missing(view, R.id.lyGameRoot);
        FrameLayout gameLayout = view.findViewById(R.id.gameLayout);
        if (gameLayout == null) throw missing(view, R.id.gameLayout);
        FrameLayout gameContainer = view.findViewById(R.id.gameContainer);
        if (gameContainer == null) throw missing(view, R.id.gameContainer);
        ImageView ivGameClose = view.findViewById(R.id.ivGameClose);
        if (ivGameClose == null) throw missing(view, R.id.ivGameClose);
        ImageView ivGameHelp = view.findViewById(R.id.ivGameHelp);
        if (ivGameHelp == null) throw missing(view, R.id.ivGameHelp);
        ImageView ivGameMusic = view.findViewById(R.id.ivGameMusic);
        if (ivGameMusic == null) throw missing(view, R.id.ivGameMusic);
        ImageView ivGameVoice = view.findViewById(R.id.ivGameVoice);
        if (ivGameVoice == null) throw missing(view, R.id.ivGameVoice);
        ImageView ivExitGame = view.findViewById(R.id.ivExitGame);
        if (ivExitGame == null) throw missing(view, R.id.ivExitGame);
        ImageView ivGameSet = view.findViewById(R.id.ivGameSet);
        if (ivGameSet == null) throw missing(view, R.id.ivGameSet);
        LinearLayout lyGameOpMore = view.findViewById(R.id.lyGameOpMore);
        if (lyGameOpMore == null) throw missing(view, R.id.lyGameOpMore);
        TextView btnEnterGame = view.findViewById(R.id.btnEnterGame);
        if (btnEnterGame == null) throw missing(view, R.id.btnEnterGame);
        TextView btnStartGame = view.findViewById(R.id.btnStartGame);
        if (btnStartGame == null) throw missing(view, R.id.btnStartGame);
        TextView tvPlayerCount = view.findViewById(R.id.tvPlayerCount);
        if (tvPlayerCount == null) throw missing(view, R.id.tvPlayerCount);
        TextView tvGameCount = view.findViewById(R.id.tvGameCount);
        if (tvGameCount == null) throw missing(view, R.id.tvGameCount);
        TextView tvRacingPlayerCount = view.findViewById(R.id.tvRacingPlayerCount);
        if (tvRacingPlayerCount == null) throw missing(view, R.id.tvRacingPlayerCount);
        TextView tvRacePlayerCount = view.findViewById(R.id.tvRacePlayerCount);
        if (tvRacePlayerCount == null) throw missing(view, R.id.tvRacePlayerCount);
        TextView tvLudoTextPlayer = view.findViewById(R.id.tvLudoTextPlayer);
        if (tvLudoTextPlayer == null) throw missing(view, R.id.tvLudoTextPlayer);
        TextView tvLudoTextWaiting = view.findViewById(R.id.tvLudoTextWaiting);
        if (tvLudoTextWaiting == null) throw missing(view, R.id.tvLudoTextWaiting);
        TextView tipsDot = view.findViewById(R.id.tipsDot);
        if (tipsDot == null) throw missing(view, R.id.tipsDot);
        TextView tipsTv = view.findViewById(R.id.tipsTv);
        if (tipsTv == null) throw missing(view, R.id.tipsTv);
        TextView turnTv = view.findViewById(R.id.turnTv);
        if (turnTv == null) throw missing(view, R.id.turnTv);
        return new FragmentRoomBinding((FrameLayout) view, lyGameRoot, gameLayout, gameContainer, ivGameClose, ivGameHelp, ivGameMusic, ivGameVoice, ivExitGame, ivGameSet, lyGameOpMore, btnEnterGame, btnStartGame, tvPlayerCount, tvGameCount, tvRacingPlayerCount, tvRacePlayerCount, tvLudoTextPlayer, tvLudoTextWaiting, tipsDot, tipsTv, turnTv);
    }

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
