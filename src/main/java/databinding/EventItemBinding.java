/*
 * Finds and holds the views of the room video stage layout. inflate builds the layout, adds it to
 * a parent if asked, and hands the root to bind. bind looks up each required view by id in a fixed
 * order, stops at the first one the layout lacks, and wraps all of them together with the root.
 * The object keeps no other state; getRoot and getView both give the same inflated root, one typed
 * for callers and one for ViewProvider users.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the watch-together video stage of a room (RoomVideoFragment), layout fragment_room_video.
 */
public final class EventItemBinding implements ViewProvider {
    /**
     * The inflated view itself, not looked up by id; bind casts it to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final FrameLayout layoutStage;
    public final FrameLayout lyPlayerCenter;
    public final FrameLayout lyPlayerContainer;
    public final LinearLayout lyPlayerInit;
    public final ImageView playerCover;
    public final TextView playerTitle;
    public final LinearLayout playerControls;
    public final View vMask;
    public final LinearLayout lyLoading;
    public final LinearLayout lyError;
    public final TextView tvErrorMsg;
    public final ImageView ivErrorClose;
    public final ShapeableImageView ivHeader;
    public final TextView tvName;
    public final TextView tvVideoTitle;
    public final ImageView ivClose;
    public final ImageView ivVideoSet;
    public final LinearLayout lyVideoSet;
    public final ImageView ivVideoSetClose;
    public final ImageView ivGoToPlay;
    public final LinearLayout lyVolSet;
    public final LinearLayout lyVolume;
    public final ImageView ivSoundVol;
    public final SeekBar sbVolume;
    public final ImageView ivMicMinVolume;
    public final ImageView ivMicMaxVolume;
    public final SeekBar seekbarMic;
    public final LinearLayout lyHelp;
    public final LinearLayout lyInput;
    public final EditText etUrl;
    public final ImageView ivClear;
    public final ImageView ivCopy;
    public final TextView tvWaitingTip;

    /**
     * Arguments are assigned by position in the same order bind passes them. Many share a type
     * (ivClear and ivCopy are both ImageView, sbVolume and seekbarMic both SeekBar), so a
     * reordered call still compiles but swaps views.
     */
    public EventItemBinding(ConstraintLayout root, FrameLayout layoutStage, FrameLayout lyPlayerCenter, FrameLayout lyPlayerContainer, LinearLayout lyPlayerInit, ImageView playerCover, TextView playerTitle, LinearLayout playerControls, View vMask, LinearLayout lyLoading, LinearLayout lyError, TextView tvErrorMsg, ImageView ivErrorClose, ShapeableImageView ivHeader, TextView tvName, TextView tvVideoTitle, ImageView ivClose, ImageView ivVideoSet, LinearLayout lyVideoSet, ImageView ivVideoSetClose, ImageView ivGoToPlay, LinearLayout lyVolSet, LinearLayout lyVolume, ImageView ivSoundVol, SeekBar sbVolume, ImageView ivMicMinVolume, ImageView ivMicMaxVolume, SeekBar seekbarMic, LinearLayout lyHelp, LinearLayout lyInput, EditText etUrl, ImageView ivClear, ImageView ivCopy, TextView tvWaitingTip) {
        this.root = root;
        this.layoutStage = layoutStage;
        this.lyPlayerCenter = lyPlayerCenter;
        this.lyPlayerContainer = lyPlayerContainer;
        this.lyPlayerInit = lyPlayerInit;
        this.playerCover = playerCover;
        this.playerTitle = playerTitle;
        this.playerControls = playerControls;
        this.vMask = vMask;
        this.lyLoading = lyLoading;
        this.lyError = lyError;
        this.tvErrorMsg = tvErrorMsg;
        this.ivErrorClose = ivErrorClose;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvVideoTitle = tvVideoTitle;
        this.ivClose = ivClose;
        this.ivVideoSet = ivVideoSet;
        this.lyVideoSet = lyVideoSet;
        this.ivVideoSetClose = ivVideoSetClose;
        this.ivGoToPlay = ivGoToPlay;
        this.lyVolSet = lyVolSet;
        this.lyVolume = lyVolume;
        this.ivSoundVol = ivSoundVol;
        this.sbVolume = sbVolume;
        this.ivMicMinVolume = ivMicMinVolume;
        this.ivMicMaxVolume = ivMicMaxVolume;
        this.seekbarMic = seekbarMic;
        this.lyHelp = lyHelp;
        this.lyInput = lyInput;
        this.etUrl = etUrl;
        this.ivClear = ivClear;
        this.ivCopy = ivCopy;
        this.tvWaitingTip = tvWaitingTip;
    }

    /**
     * With no parent, the inflated root gets no layout params from one and stays detached.
     */
    public static EventItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it; attachToRoot stays
        // false, and adding, if asked, is done below.
        View view = inflater.inflate(R.layout.fragment_room_video, parent, false);
        // Asking to attach with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind gets the inflated root whether or not it was attached, since its lookups search
        // from that view down, not from the parent.
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static EventItemBinding bind(View view) {
        // findViewById searches the root and its descendants. Each result is checked before the
        // next lookup, so the exception names only the first missing id in this order.
        FrameLayout layoutStage = view.findViewById(R.id.layoutStage);
        if (layoutStage == null) throw missing(view, R.id.layoutStage);
        FrameLayout lyPlayerCenter = view.findViewById(R.id.lyPlayerCenter);
        if (lyPlayerCenter == null) throw missing(view, R.id.lyPlayerCenter);
        FrameLayout lyPlayerContainer = view.findViewById(R.id.lyPlayerContainer);
        if (lyPlayerContainer == null) throw missing(view, R.id.lyPlayerContainer);
        LinearLayout lyPlayerInit = view.findViewById(R.id.lyPlayerInit);
        if (lyPlayerInit == null) throw missing(view, R.id.lyPlayerInit);
        // An ImageView lookup also accepts subclasses, since the assignment only requires the
        // declared type.
        ImageView playerCover = view.findViewById(R.id.playerCover);
        if (playerCover == null) throw missing(view, R.id.playerCover);
        TextView playerTitle = view.findViewById(R.id.playerTitle);
        if (playerTitle == null) throw missing(view, R.id.playerTitle);
        LinearLayout playerControls = view.findViewById(R.id.playerControls);
        if (playerControls == null) throw missing(view, R.id.playerControls);
        // Typed as plain View, so any view class under this id is accepted.
        View vMask = view.findViewById(R.id.vMask);
        if (vMask == null) throw missing(view, R.id.vMask);
        LinearLayout lyLoading = view.findViewById(R.id.lyLoading);
        if (lyLoading == null) throw missing(view, R.id.lyLoading);
        LinearLayout lyError = view.findViewById(R.id.lyError);
        if (lyError == null) throw missing(view, R.id.lyError);
        TextView tvErrorMsg = view.findViewById(R.id.tvErrorMsg);
        if (tvErrorMsg == null) throw missing(view, R.id.tvErrorMsg);
        ImageView ivErrorClose = view.findViewById(R.id.ivErrorClose);
        if (ivErrorClose == null) throw missing(view, R.id.ivErrorClose);
        // The found view must be a ShapeableImageView; another class under this id fails the
        // assignment's cast with ClassCastException instead of the missing-view error.
        ShapeableImageView ivHeader = view.findViewById(R.id.ivHeader);
        if (ivHeader == null) throw missing(view, R.id.ivHeader);
        TextView tvName = view.findViewById(R.id.tvName);
        if (tvName == null) throw missing(view, R.id.tvName);
        TextView tvVideoTitle = view.findViewById(R.id.tvVideoTitle);
        if (tvVideoTitle == null) throw missing(view, R.id.tvVideoTitle);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        ImageView ivVideoSet = view.findViewById(R.id.ivVideoSet);
        if (ivVideoSet == null) throw missing(view, R.id.ivVideoSet);
        LinearLayout lyVideoSet = view.findViewById(R.id.lyVideoSet);
        if (lyVideoSet == null) throw missing(view, R.id.lyVideoSet);
        ImageView ivVideoSetClose = view.findViewById(R.id.ivVideoSetClose);
        if (ivVideoSetClose == null) throw missing(view, R.id.ivVideoSetClose);
        ImageView ivGoToPlay = view.findViewById(R.id.ivGoToPlay);
        if (ivGoToPlay == null) throw missing(view, R.id.ivGoToPlay);
        LinearLayout lyVolSet = view.findViewById(R.id.lyVolSet);
        if (lyVolSet == null) throw missing(view, R.id.lyVolSet);
        LinearLayout lyVolume = view.findViewById(R.id.lyVolume);
        if (lyVolume == null) throw missing(view, R.id.lyVolume);
        ImageView ivSoundVol = view.findViewById(R.id.ivSoundVol);
        if (ivSoundVol == null) throw missing(view, R.id.ivSoundVol);
        // The same holds here and at seekbarMic: presence is checked, and the class is enforced
        // only by the cast.
        SeekBar sbVolume = view.findViewById(R.id.sbVolume);
        if (sbVolume == null) throw missing(view, R.id.sbVolume);
        ImageView ivMicMinVolume = view.findViewById(R.id.ivMicMinVolume);
        if (ivMicMinVolume == null) throw missing(view, R.id.ivMicMinVolume);
        ImageView ivMicMaxVolume = view.findViewById(R.id.ivMicMaxVolume);
        if (ivMicMaxVolume == null) throw missing(view, R.id.ivMicMaxVolume);
        SeekBar seekbarMic = view.findViewById(R.id.seekbarMic);
        if (seekbarMic == null) throw missing(view, R.id.seekbarMic);
        LinearLayout lyHelp = view.findViewById(R.id.lyHelp);
        if (lyHelp == null) throw missing(view, R.id.lyHelp);
        LinearLayout lyInput = view.findViewById(R.id.lyInput);
        if (lyInput == null) throw missing(view, R.id.lyInput);
        // etUrl must be an EditText or a subclass; a plain TextView under this id fails the cast.
        EditText etUrl = view.findViewById(R.id.etUrl);
        if (etUrl == null) throw missing(view, R.id.etUrl);
        ImageView ivClear = view.findViewById(R.id.ivClear);
        if (ivClear == null) throw missing(view, R.id.ivClear);
        ImageView ivCopy = view.findViewById(R.id.ivCopy);
        if (ivCopy == null) throw missing(view, R.id.ivCopy);
        // This is the last required view; reaching the constructor means all 33 lookups found a
        // view.
        TextView tvWaitingTip = view.findViewById(R.id.tvWaitingTip);
        if (tvWaitingTip == null) throw missing(view, R.id.tvWaitingTip);
        // The view passed to bind must be a ConstraintLayout; passing a child or another layout's
        // root that is not one throws ClassCastException here.
        return new EventItemBinding((ConstraintLayout) view, layoutStage, lyPlayerCenter, lyPlayerContainer, lyPlayerInit, playerCover, playerTitle, playerControls, vMask, lyLoading, lyError, tvErrorMsg, ivErrorClose, ivHeader, tvName, tvVideoTitle, ivClose, ivVideoSet, lyVideoSet, ivVideoSetClose, ivGoToPlay, lyVolSet, lyVolume, ivSoundVol, sbVolume, ivMicMinVolume, ivMicMaxVolume, seekbarMic, lyHelp, lyInput, etUrl, ivClear, ivCopy, tvWaitingTip);
    }

    /**
     * The message ends with the full name that getResourceName gives, in package:type/entry form,
     * ending for example in id/layoutStage.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Gives the same object as getView, typed as ConstraintLayout for callers that need its layout
     * type.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Satisfies ViewProvider with the root, so its users get the whole inflated layout.
     */
    @Override
    public View getView() {
        return root;
    }
}
