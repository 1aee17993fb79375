/*
 * Finds and keeps every view of the room screen's layout so RoomFragment can read them as fields
 * instead of searching the tree. inflate builds the layout and passes its root to bind. bind looks
 * up each required view by id, in order, throws on the first one absent, and wraps the included
 * broadcast bar in its own binding before calling the constructor. The sound button is looked up
 * after construction and is not required, so that field may be null. getView returns the root to
 * ViewProvider callers.
 */
package app.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import app.ui.binding.BroadcastBarBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the room screen (RoomFragment), layout fragment_chat_room.
 */
public final class HomeBinding implements ViewProvider {
    /**
     * root and rootLayout hold the same ConstraintLayout: the view bind was given, cast.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final ImageView changeIv;
    public final FrameLayout fmChatMsg;
    public final ImageView ivRoomBg;
    public final ShapeableImageView ivRoomPhoto;
    public final TextView tvRoomName;
    public final ImageView ivEffectTag;
    public final ImageView ivExit;
    public final LinearLayout lyContent;
    public final LinearLayout topBar;
    public final LinearLayout rowTop;
    public final LinearLayout rowMid;
    public final LinearLayout rowBottom;
    public final LinearLayout lyMicHeader;
    public final RecyclerView rvMiniMicHeader;
    public final LinearLayout slidePanel;
    public final ShapeableImageView avatarView;
    public final TextView nameText;
    public final TextView actionArea;
    public final ViewFlipper viewFlipper;
    public final FrameLayout rightPanel;
    public final ImageView ivGame;
    public final ImageView ivGameBg;
    public final ImageView btnGame;
    public final ImageView ivRotate;
    public final LinearLayout lyBoomCountDown;
    public final LinearLayout lyBottom;
    public final LinearLayout lyBottomControl;
    public final ImageView seatButton;
    public final ImageView manageButton;
    public final LinearLayout defaultMicPanel;
    public final ImageView gameBadge;
    public final ImageView normalModeButton;
    public final ImageView matchModeButton;
    public final ImageView inviteButton;
    public final ImageView lockIndicator;
    public final EditText etInput;
    /** etInput, under the name the send button's handler reads it by. */
    public final EditText searchInput;
    public final ImageView ivSend;
    public final ImageView ivKey;
    public final ImageView ivEmoji;
    public final FrameLayout emojiView;
    public final ImageView giftImage;
    /**
     * giftAnimView and enterAnimView are players from the animplayer library and are bound like
     * any other required view, so the layout must declare them with that exact class or the
     * assignment in bind fails.
     */
    public final com.tencent.qgame.animplayer.AnimView giftAnimView;
    public final ImageView enterImage;
    public final com.tencent.qgame.animplayer.AnimView enterAnimView;
    public final FrameLayout leftPanel;
    public final TextView tvVoteCountdown;
    /** The root view itself (its id is rootLayout). */
    public final ConstraintLayout rootLayout;
    /**
     * Held as a binding rather than a raw view, so the bar's children are reached through
     * BroadcastBarBinding's own fields.
     */
    public final BroadcastBarBinding includeBroadcast;
    /** The sound sheet button of the bottom bar (MicSettingsFragment: music and voice effects). */
    public ImageView soundButton;

    /**
     * Many parameters share a type (ImageView, LinearLayout, FrameLayout), so arguments passed in
     * the wrong order in bind still compile but put views in the wrong fields. Keep the field
     * list, this parameter list and the call in bind in the same order. No null checks are done
     * here; only bind guarantees the views exist.
     */
    public HomeBinding(ConstraintLayout root, ConstraintLayout contentLayout, ImageView changeIv, FrameLayout fmChatMsg, ImageView ivRoomBg, ShapeableImageView ivRoomPhoto, TextView tvRoomName, ImageView ivEffectTag, ImageView ivExit, LinearLayout lyContent, LinearLayout topBar, LinearLayout rowTop, LinearLayout rowMid, LinearLayout rowBottom, LinearLayout lyMicHeader, RecyclerView rvMiniMicHeader, LinearLayout slidePanel, ShapeableImageView avatarView, TextView nameText, TextView actionArea, ViewFlipper viewFlipper, FrameLayout rightPanel, ImageView ivGame, ImageView ivGameBg, ImageView btnGame, ImageView ivRotate, LinearLayout lyBoomCountDown, LinearLayout lyBottom, LinearLayout lyBottomControl, ImageView seatButton, ImageView manageButton, LinearLayout defaultMicPanel, ImageView gameBadge, ImageView normalModeButton, ImageView matchModeButton, ImageView inviteButton, ImageView lockIndicator, EditText etInput, ImageView ivSend, ImageView ivKey, ImageView ivEmoji, FrameLayout emojiView, ImageView giftImage, com.tencent.qgame.animplayer.AnimView giftAnimView, ImageView enterImage, com.tencent.qgame.animplayer.AnimView enterAnimView, FrameLayout leftPanel, TextView tvVoteCountdown, BroadcastBarBinding includeBroadcast) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.changeIv = changeIv;
        this.fmChatMsg = fmChatMsg;
        this.ivRoomBg = ivRoomBg;
        this.ivRoomPhoto = ivRoomPhoto;
        this.tvRoomName = tvRoomName;
        this.ivEffectTag = ivEffectTag;
        this.ivExit = ivExit;
        this.lyContent = lyContent;
        this.topBar = topBar;
        this.rowTop = rowTop;
        this.rowMid = rowMid;
        this.rowBottom = rowBottom;
        this.lyMicHeader = lyMicHeader;
        this.rvMiniMicHeader = rvMiniMicHeader;
        this.slidePanel = slidePanel;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.actionArea = actionArea;
        this.viewFlipper = viewFlipper;
        this.rightPanel = rightPanel;
        this.ivGame = ivGame;
        this.ivGameBg = ivGameBg;
        this.btnGame = btnGame;
        this.ivRotate = ivRotate;
        this.lyBoomCountDown = lyBoomCountDown;
        this.lyBottom = lyBottom;
        this.lyBottomControl = lyBottomControl;
        this.seatButton = seatButton;
        this.manageButton = manageButton;
        this.defaultMicPanel = defaultMicPanel;
        this.gameBadge = gameBadge;
        this.normalModeButton = normalModeButton;
        this.matchModeButton = matchModeButton;
        this.inviteButton = inviteButton;
        this.lockIndicator = lockIndicator;
        this.etInput = etInput;
        // Same object as etInput, so text set or read through either field goes to the one
        // EditText.
        this.searchInput = etInput;
        this.ivSend = ivSend;
        this.ivKey = ivKey;
        this.ivEmoji = ivEmoji;
        this.emojiView = emojiView;
        this.giftImage = giftImage;
        this.giftAnimView = giftAnimView;
        this.enterImage = enterImage;
        this.enterAnimView = enterAnimView;
        this.leftPanel = leftPanel;
        this.tvVoteCountdown = tvVoteCountdown;
        // Same object as root; the rootLayout id is not looked up separately.
        this.rootLayout = root;
        this.includeBroadcast = includeBroadcast;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to build layout params from,
     * and the view is returned unattached for the caller to place.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand afterwards,
        // because inflating with attachToRoot true would return the parent instead of the layout's
        // root, and bind needs that root to cast it to ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_chat_room, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null parent this call throws
            // NullPointerException after inflation.
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static HomeBinding bind(View view) {
        // Each lookup is checked straight away, so the exception names the first absent id in this
        // order and no later view is searched. For example, a layout lacking both ivExit and
        // ivSend fails on ivExit.
        ConstraintLayout contentLayout = view.findViewById(R.id.contentLayout);
        if (contentLayout == null) throw missing(view, R.id.contentLayout);
        ImageView changeIv = view.findViewById(R.id.changeIv);
        if (changeIv == null) throw missing(view, R.id.changeIv);
        FrameLayout fmChatMsg = view.findViewById(R.id.fmChatMsg);
        if (fmChatMsg == null) throw missing(view, R.id.fmChatMsg);
        ImageView ivRoomBg = view.findViewById(R.id.ivRoomBg);
        if (ivRoomBg == null) throw missing(view, R.id.ivRoomBg);
        ShapeableImageView ivRoomPhoto = view.findViewById(R.id.ivRoomPhoto);
        if (ivRoomPhoto == null) throw missing(view, R.id.ivRoomPhoto);
        TextView tvRoomName = view.findViewById(R.id.tvRoomName);
        if (tvRoomName == null) throw missing(view, R.id.tvRoomName);
        ImageView ivEffectTag = view.findViewById(R.id.ivEffectTag);
        if (ivEffectTag == null) throw missing(view, R.id.ivEffectTag);
        ImageView ivExit = view.findViewById(R.id.ivExit);
        if (ivExit == null) throw missing(view, R.id.ivExit);
        LinearLayout lyContent = view.findViewById(R.id.lyContent);
        if (lyContent == null) throw missing(view, R.id.lyContent);
        LinearLayout topBar = view.findViewById(R.id.topBar);
        if (topBar == null) throw missing(view, R.id.topBar);
        LinearLayout rowTop = view.findViewById(R.id.rowTop);
        if (rowTop == null) throw missing(view, R.id.rowTop);
        LinearLayout rowMid = view.findViewById(R.id.rowMid);
        if (rowMid == null) throw missing(view, R.id.rowMid);
        LinearLayout rowBottom = view.findViewById(R.id.rowBottom);
        if (rowBottom == null) throw missing(view, R.id.rowBottom);
        LinearLayout lyMicHeader = view.findViewById(R.id.lyMicHeader);
        if (lyMicHeader == null) throw missing(view, R.id.lyMicHeader);
        RecyclerView rvMiniMicHeader = view.findViewById(R.id.rvMiniMicHeader);
        if (rvMiniMicHeader == null) throw missing(view, R.id.rvMiniMicHeader);
        LinearLayout slidePanel = view.findViewById(R.id.slidePanel);
        if (slidePanel == null) throw missing(view, R.id.slidePanel);
        ShapeableImageView avatarView = view.findViewById(R.id.avatarView);
        if (avatarView == null) throw missing(view, R.id.avatarView);
        TextView nameText = view.findViewById(R.id.nameText);
        if (nameText == null) throw missing(view, R.id.nameText);
        TextView actionArea = view.findViewById(R.id.actionArea);
        if (actionArea == null) throw missing(view, R.id.actionArea);
        ViewFlipper viewFlipper = view.findViewById(R.id.viewFlipper);
        if (viewFlipper == null) throw missing(view, R.id.viewFlipper);
        FrameLayout rightPanel = view.findViewById(R.id.rightPanel);
        if (rightPanel == null) throw missing(view, R.id.rightPanel);
        ImageView ivGame = view.findViewById(R.id.ivGame);
        if (ivGame == null) throw missing(view, R.id.ivGame);
        ImageView ivGameBg = view.findViewById(R.id.ivGameBg);
        if (ivGameBg == null) throw missing(view, R.id.ivGameBg);
        ImageView btnGame = view.findViewById(R.id.btnGame);
        if (btnGame == null) throw missing(view, R.id.btnGame);
        ImageView ivRotate = view.findViewById(R.id.ivRotate);
        if (ivRotate == null) throw missing(view, R.id.ivRotate);
        LinearLayout lyBoomCountDown = view.findViewById(R.id.lyBoomCountDown);
        if (lyBoomCountDown == null) throw missing(view, R.id.lyBoomCountDown);
        LinearLayout lyBottom = view.findViewById(R.id.lyBottom);
        if (lyBottom == null) throw missing(view, R.id.lyBottom);
        LinearLayout lyBottomControl = view.findViewById(R.id.lyBottomControl);
        if (lyBottomControl == null) throw missing(view, R.id.lyBottomControl);
        ImageView seatButton = view.findViewById(R.id.seatButton);
        if (seatButton == null) throw missing(view, R.id.seatButton);
        ImageView manageButton = view.findViewById(R.id.manageButton);
        if (manageButton == null) throw missing(view, R.id.manageButton);
        LinearLayout defaultMicPanel = view.findViewById(R.id.defaultMicPanel);
        if (defaultMicPanel == null) throw missing(view, R.id.defaultMicPanel);
        ImageView gameBadge = view.findViewById(R.id.gameBadge);
        if (gameBadge == null) throw missing(view, R.id.gameBadge);
        ImageView normalModeButton = view.findViewById(R.id.normalModeButton);
        if (normalModeButton == null) throw missing(view, R.id.normalModeButton);
        ImageView matchModeButton = view.findViewById(R.id.matchModeButton);
        if (matchModeButton == null) throw missing(view, R.id.matchModeButton);
        ImageView inviteButton = view.findViewById(R.id.inviteButton);
        if (inviteButton == null) throw missing(view, R.id.inviteButton);
        ImageView lockIndicator = view.findViewById(R.id.lockIndicator);
        if (lockIndicator == null) throw missing(view, R.id.lockIndicator);
        EditText etInput = view.findViewById(R.id.etInput);
        if (etInput == null) throw missing(view, R.id.etInput);
        ImageView ivSend = view.findViewById(R.id.ivSend);
        if (ivSend == null) throw missing(view, R.id.ivSend);
        ImageView ivKey = view.findViewById(R.id.ivKey);
        if (ivKey == null) throw missing(view, R.id.ivKey);
        ImageView ivEmoji = view.findViewById(R.id.ivEmoji);
        if (ivEmoji == null) throw missing(view, R.id.ivEmoji);
        FrameLayout emojiView = view.findViewById(R.id.emojiView);
        if (emojiView == null) throw missing(view, R.id.emojiView);
        ImageView giftImage = view.findViewById(R.id.giftImage);
        if (giftImage == null) throw missing(view, R.id.giftImage);
        com.tencent.qgame.animplayer.AnimView giftAnimView = view.findViewById(R.id.giftAnimView);
        if (giftAnimView == null) throw missing(view, R.id.giftAnimView);
        ImageView enterImage = view.findViewById(R.id.enterImage);
        if (enterImage == null) throw missing(view, R.id.enterImage);
        com.tencent.qgame.animplayer.AnimView enterAnimView = view.findViewById(R.id.enterAnimView);
        if (enterAnimView == null) throw missing(view, R.id.enterAnimView);
        FrameLayout leftPanel = view.findViewById(R.id.leftPanel);
        if (leftPanel == null) throw missing(view, R.id.leftPanel);
        TextView tvVoteCountdown = view.findViewById(R.id.tvVoteCountdown);
        if (tvVoteCountdown == null) throw missing(view, R.id.tvVoteCountdown);
        // The include is found as a plain View, since its type is decided by the included layout,
        // and is then handed to BroadcastBarBinding.bind to build the bar's binding. A failure
        // inside the bar comes from that bind, not from missing.
        View includeBroadcastView = view.findViewById(R.id.includeBroadcast);
        if (includeBroadcastView == null) throw missing(view, R.id.includeBroadcast);
        BroadcastBarBinding includeBroadcast = BroadcastBarBinding.bind(includeBroadcastView);
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException here, after every child view has been found.
        HomeBinding binding = new HomeBinding((ConstraintLayout) view, contentLayout, changeIv, fmChatMsg, ivRoomBg, ivRoomPhoto, tvRoomName, ivEffectTag, ivExit, lyContent, topBar, rowTop, rowMid, rowBottom, lyMicHeader, rvMiniMicHeader, slidePanel, avatarView, nameText, actionArea, viewFlipper, rightPanel, ivGame, ivGameBg, btnGame, ivRotate, lyBoomCountDown, lyBottom, lyBottomControl, seatButton, manageButton, defaultMicPanel, gameBadge, normalModeButton, matchModeButton, inviteButton, lockIndicator, etInput, ivSend, ivKey, ivEmoji, emojiView, giftImage, giftAnimView, enterImage, enterAnimView, leftPanel, tvVoteCountdown, includeBroadcast);
        // Looked up without a check and assigned after construction, so a layout lacking
        // soundButton gives a null field instead of an exception. That is also why this field is
        // not final.
        binding.soundButton = view.findViewById(R.id.soundButton);
        return binding;
    }

    /**
     * Builds the exception rather than throwing it, so each call site in bind can write throw
     * missing(...) and the compiler treats that branch as ending. getResourceName turns the
     * numeric id into its package:type/name form for the message.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        // Returns the same ConstraintLayout as rootLayout, the root of the inflated layout.
        return root;
    }
}
