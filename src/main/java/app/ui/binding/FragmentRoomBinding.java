/*
 * Inflates fragment_room and collects forty-four required views of the game panel plus three
 * optional ones, with the top FrameLayout as root. inflate builds the tree and hands it to bind.
 * bind looks up each required id in turn and stops with a NullPointerException at the first absent
 * one. It then passes all of them positionally to the constructor, and finally fills micPanelView,
 * illTopLeft and illTopRight without any check. getRoot and getView return the same root object.
 */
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
    /**
     * The top view of the inflated tree, cast to FrameLayout in bind. getRoot hands it out with
     * that type, getView as a plain View.
     */
    public final FrameLayout root;
    /**
     * From here to tvQuit each field is final and set once by the constructor. bind constructs
     * only after every lookup has succeeded, so these fields are non-null when the binding comes
     * from bind or inflate. A direct constructor call performs no such check.
     */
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
    public final LinearLayout lyGameSet;
    /**
     * Declared as a plain View, so the view with id anchorView may be of any widget type. Every
     * other required field demands a narrower type, and a type mismatch there fails during bind.
     */
    public final View anchorView;
    public final LinearLayout lyGameMode;
    public final LinearLayout lyMatchControl;
    public final LinearLayout lyMatchTip;
    /**
     * Written with its full package name because ConstraintLayout is not imported; the same
     * qualified type appears in the constructor and in bind.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout lyPlayers;
    public final ImageView ivCircleBg;
    public final ImageView ivCircleBg2;
    public final ImageView ivGameLogo;
    public final ImageView ivGameLogo2;
    public final TextView tvMatchCountDown;
    public final TextView tvMatchHint;
    public final TextView tvInvite;
    public final TextView tvJoinGame;
    public final LinearLayout lyNormalMode;
    public final LinearLayout lyGameControl;
    public final LinearLayout lyCenter;
    public final TextView tvGameTitle;
    public final ImageView ivAdd;
    public final TextView tvStart;
    public final TextView tvReady;
    public final TextView tvUnReady;
    public final TextView tvQuit;

    /** The ready screen's seat rows and the panel its mode row goes in (RoomGameFragment). */
    public android.widget.FrameLayout micPanelView;
    /**
     * These three fields are not final and are not constructor arguments. bind sets them after
     * construction, so they stay null if bind is bypassed or the layout has no such ids.
     */
    public LinearLayout illTopLeft;
    public LinearLayout illTopRight;

    /**
     * Takes the forty-five views in the exact order of the fields. Twenty parameters are TextViews
     * and many others share a type, so swapping two arguments in bind's call still compiles but
     * binds a view to the wrong field.
     */
    public FragmentRoomBinding(FrameLayout root, LinearLayout lyGameRoot, FrameLayout gameLayout, FrameLayout gameContainer, ImageView ivGameClose, ImageView ivGameHelp, ImageView ivGameMusic, ImageView ivGameVoice, ImageView ivExitGame, ImageView ivGameSet, LinearLayout lyGameOpMore, TextView btnEnterGame, TextView btnStartGame, TextView tvPlayerCount, TextView tvGameCount, TextView tvRacingPlayerCount, TextView tvRacePlayerCount, TextView tvLudoTextPlayer, TextView tvLudoTextWaiting, TextView tipsDot, TextView tipsTv, TextView turnTv, LinearLayout lyGameSet, View anchorView, LinearLayout lyGameMode, LinearLayout lyMatchControl, LinearLayout lyMatchTip, androidx.constraintlayout.widget.ConstraintLayout lyPlayers, ImageView ivCircleBg, ImageView ivCircleBg2, ImageView ivGameLogo, ImageView ivGameLogo2, TextView tvMatchCountDown, TextView tvMatchHint, TextView tvInvite, TextView tvJoinGame, LinearLayout lyNormalMode, LinearLayout lyGameControl, LinearLayout lyCenter, TextView tvGameTitle, ImageView ivAdd, TextView tvStart, TextView tvReady, TextView tvUnReady, TextView tvQuit) {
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
        this.lyGameSet = lyGameSet;
        this.anchorView = anchorView;
        this.lyGameMode = lyGameMode;
        this.lyMatchControl = lyMatchControl;
        this.lyMatchTip = lyMatchTip;
        this.lyPlayers = lyPlayers;
        this.ivCircleBg = ivCircleBg;
        this.ivCircleBg2 = ivCircleBg2;
        this.ivGameLogo = ivGameLogo;
        this.ivGameLogo2 = ivGameLogo2;
        this.tvMatchCountDown = tvMatchCountDown;
        this.tvMatchHint = tvMatchHint;
        this.tvInvite = tvInvite;
        this.tvJoinGame = tvJoinGame;
        this.lyNormalMode = lyNormalMode;
        this.lyGameControl = lyGameControl;
        this.lyCenter = lyCenter;
        this.tvGameTitle = tvGameTitle;
        this.ivAdd = ivAdd;
        this.tvStart = tvStart;
        this.tvReady = tvReady;
        this.tvUnReady = tvUnReady;
        this.tvQuit = tvQuit;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is left
     * unattached.
     */
    public static FragmentRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here, since attachToRoot is false. The view is
        // attached below only when attachToParent is true, and then parent must be non-null or
        // addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_room, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentRoomBinding bind(View view) {
        // Each lookup searches the tree under view and throws before the next one on a miss, so
        // the error names the first absent id in this order. If both tvStart and tvQuit are
        // missing, only tvStart is reported.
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
        LinearLayout lyGameSet = view.findViewById(R.id.lyGameSet);
        if (lyGameSet == null) throw missing(view, R.id.lyGameSet);
        // With View as its only target type, this lookup can fail only on absence, never on type.
        View anchorView = view.findViewById(R.id.anchorView);
        if (anchorView == null) throw missing(view, R.id.anchorView);
        LinearLayout lyGameMode = view.findViewById(R.id.lyGameMode);
        if (lyGameMode == null) throw missing(view, R.id.lyGameMode);
        LinearLayout lyMatchControl = view.findViewById(R.id.lyMatchControl);
        if (lyMatchControl == null) throw missing(view, R.id.lyMatchControl);
        LinearLayout lyMatchTip = view.findViewById(R.id.lyMatchTip);
        if (lyMatchTip == null) throw missing(view, R.id.lyMatchTip);
        // Throws ClassCastException if the view with this id is some other kind of layout.
        androidx.constraintlayout.widget.ConstraintLayout lyPlayers = view.findViewById(R.id.lyPlayers);
        if (lyPlayers == null) throw missing(view, R.id.lyPlayers);
        ImageView ivCircleBg = view.findViewById(R.id.ivCircleBg);
        if (ivCircleBg == null) throw missing(view, R.id.ivCircleBg);
        ImageView ivCircleBg2 = view.findViewById(R.id.ivCircleBg2);
        if (ivCircleBg2 == null) throw missing(view, R.id.ivCircleBg2);
        ImageView ivGameLogo = view.findViewById(R.id.ivGameLogo);
        if (ivGameLogo == null) throw missing(view, R.id.ivGameLogo);
        ImageView ivGameLogo2 = view.findViewById(R.id.ivGameLogo2);
        if (ivGameLogo2 == null) throw missing(view, R.id.ivGameLogo2);
        TextView tvMatchCountDown = view.findViewById(R.id.tvMatchCountDown);
        if (tvMatchCountDown == null) throw missing(view, R.id.tvMatchCountDown);
        TextView tvMatchHint = view.findViewById(R.id.tvMatchHint);
        if (tvMatchHint == null) throw missing(view, R.id.tvMatchHint);
        TextView tvInvite = view.findViewById(R.id.tvInvite);
        if (tvInvite == null) throw missing(view, R.id.tvInvite);
        TextView tvJoinGame = view.findViewById(R.id.tvJoinGame);
        if (tvJoinGame == null) throw missing(view, R.id.tvJoinGame);
        LinearLayout lyNormalMode = view.findViewById(R.id.lyNormalMode);
        if (lyNormalMode == null) throw missing(view, R.id.lyNormalMode);
        LinearLayout lyGameControl = view.findViewById(R.id.lyGameControl);
        if (lyGameControl == null) throw missing(view, R.id.lyGameControl);
        LinearLayout lyCenter = view.findViewById(R.id.lyCenter);
        if (lyCenter == null) throw missing(view, R.id.lyCenter);
        TextView tvGameTitle = view.findViewById(R.id.tvGameTitle);
        if (tvGameTitle == null) throw missing(view, R.id.tvGameTitle);
        ImageView ivAdd = view.findViewById(R.id.ivAdd);
        if (ivAdd == null) throw missing(view, R.id.ivAdd);
        TextView tvStart = view.findViewById(R.id.tvStart);
        if (tvStart == null) throw missing(view, R.id.tvStart);
        TextView tvReady = view.findViewById(R.id.tvReady);
        if (tvReady == null) throw missing(view, R.id.tvReady);
        TextView tvUnReady = view.findViewById(R.id.tvUnReady);
        if (tvUnReady == null) throw missing(view, R.id.tvUnReady);
        TextView tvQuit = view.findViewById(R.id.tvQuit);
        if (tvQuit == null) throw missing(view, R.id.tvQuit);
        // Reached only when all forty-four lookups have succeeded. The cast requires the root to
        // be a FrameLayout and throws ClassCastException otherwise.
        FragmentRoomBinding binding = new FragmentRoomBinding((FrameLayout) view, lyGameRoot, gameLayout, gameContainer, ivGameClose, ivGameHelp, ivGameMusic, ivGameVoice, ivExitGame, ivGameSet, lyGameOpMore, btnEnterGame, btnStartGame, tvPlayerCount, tvGameCount, tvRacingPlayerCount, tvRacePlayerCount, tvLudoTextPlayer, tvLudoTextWaiting, tipsDot, tipsTv, turnTv, lyGameSet, anchorView, lyGameMode, lyMatchControl, lyMatchTip, lyPlayers, ivCircleBg, ivCircleBg2, ivGameLogo, ivGameLogo2, tvMatchCountDown, tvMatchHint, tvInvite, tvJoinGame, lyNormalMode, lyGameControl, lyCenter, tvGameTitle, ivAdd, tvStart, tvReady, tvUnReady, tvQuit);
        // Optional views: each is either found or left null, with no exception. They are set after
        // construction because they are not constructor arguments, so callers must check them for
        // null.
        binding.micPanelView = view.findViewById(R.id.micPanelView);
        binding.illTopLeft = view.findViewById(R.id.illTopLeft);
        binding.illTopRight = view.findViewById(R.id.illTopRight);
        return binding;
    }

    /**
     * Builds but does not throw the exception; each call site in bind writes throw. The message
     * ends with getResourceName of id, in package:type/entry form, so it names the id the layout
     * lacks.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as getView, typed as FrameLayout rather than View.
     */
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Implements ViewProvider by returning the root.
     */
    @Override
    public View getView() {
        return root;
    }
}
