/*
 * Wraps the room_card layout in typed view references so callers can use its views as fields
 * instead of looking them up by id each time. Either inflate overload creates the layout and
 * passes the new view to bind. Bind finds each required child by id, stops at the first one that
 * is absent, and builds the binding around the root cast to FrameLayout. Every field is final and
 * set once in the constructor, and getRoot and getView both return that same root.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the shared room card (RoomCardFragment), layout room_card (the same card ListFragment and CardBinding
 * bind, under the card's own ids).
 */
public final class RoomCardBinding implements ViewProvider {
    public final FrameLayout root;
    public final TextView tvHint;
    public final ShapeableImageView ivBg;
    public final TextView tvRoomTitle;
    public final ImageView ivTapIcon;
    public final LinearLayout lyTag;
    public final TextView tvTagMsg;
    public final TextView tvCount;
    public final LinearLayout lyUsers;
    public final FrameLayout lyHeader;
    public final ShapeableImageView ivHeader1;
    public final ShapeableImageView ivHeader2;
    public final ShapeableImageView ivHeader3;
    public final ShapeableImageView ivHeader4;
    public final ImageView ivPrivateTag;
    public final LinearLayout lyHot;
    public final ImageView ivHot;
    public final TextView tvHotValue;
    public final TextView btnOk;

    /**
     * Stores the views exactly as given, with no null checks of its own. Only bind guarantees that
     * each view is present, so code that calls this constructor directly takes on that rule
     * itself.
     */
    public RoomCardBinding(FrameLayout root, TextView tvHint, ShapeableImageView ivBg, TextView tvRoomTitle, ImageView ivTapIcon, LinearLayout lyTag, TextView tvTagMsg, TextView tvCount, LinearLayout lyUsers, FrameLayout lyHeader, ShapeableImageView ivHeader1, ShapeableImageView ivHeader2, ShapeableImageView ivHeader3, ShapeableImageView ivHeader4, ImageView ivPrivateTag, LinearLayout lyHot, ImageView ivHot, TextView tvHotValue, TextView btnOk) {
        this.root = root;
        this.tvHint = tvHint;
        this.ivBg = ivBg;
        this.tvRoomTitle = tvRoomTitle;
        this.ivTapIcon = ivTapIcon;
        this.lyTag = lyTag;
        this.tvTagMsg = tvTagMsg;
        this.tvCount = tvCount;
        this.lyUsers = lyUsers;
        this.lyHeader = lyHeader;
        this.ivHeader1 = ivHeader1;
        this.ivHeader2 = ivHeader2;
        this.ivHeader3 = ivHeader3;
        this.ivHeader4 = ivHeader4;
        this.ivPrivateTag = ivPrivateTag;
        this.lyHot = lyHot;
        this.ivHot = ivHot;
        this.tvHotValue = tvHotValue;
        this.btnOk = btnOk;
    }

    public static RoomCardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // unattached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static RoomCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching. With true, LayoutInflater returns the
        // parent rather than the card, and bind would then search and cast the wrong view. Passing
        // parent still lets the card's root layout params be resolved against it.
        View view = inflater.inflate(R.layout.room_card, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomCardBinding bind(View view) {
        // Lookups run in field order and each one is checked at once. If a layout lacks several
        // ids, the exception names only the first of them, so tvHint is reported before iv_bg, and
        // so on.
        TextView tvHint = view.findViewById(R.id.tvHint);
        if (tvHint == null) throw missing(view, R.id.tvHint);
        ShapeableImageView ivBg = view.findViewById(R.id.iv_bg);
        if (ivBg == null) throw missing(view, R.id.iv_bg);
        // Several fields take their view from an id with a different name: tvRoomTitle from
        // tv_label3, ivTapIcon from iv_tag, lyUsers from pcard_overlay_view and lyHeader from
        // ly_danmu_frame. When editing the layout, keep these ids, not the field names.
        TextView tvRoomTitle = view.findViewById(R.id.tv_label3);
        if (tvRoomTitle == null) throw missing(view, R.id.tv_label3);
        ImageView ivTapIcon = view.findViewById(R.id.iv_tag);
        if (ivTapIcon == null) throw missing(view, R.id.iv_tag);
        LinearLayout lyTag = view.findViewById(R.id.ly_tag);
        if (lyTag == null) throw missing(view, R.id.ly_tag);
        TextView tvTagMsg = view.findViewById(R.id.tv_tag);
        if (tvTagMsg == null) throw missing(view, R.id.tv_tag);
        TextView tvCount = view.findViewById(R.id.tv_count);
        if (tvCount == null) throw missing(view, R.id.tv_count);
        LinearLayout lyUsers = view.findViewById(R.id.pcard_overlay_view);
        if (lyUsers == null) throw missing(view, R.id.pcard_overlay_view);
        FrameLayout lyHeader = view.findViewById(R.id.ly_danmu_frame);
        if (lyHeader == null) throw missing(view, R.id.ly_danmu_frame);
        // The four header images are separate required ids, so a layout with fewer than four of
        // them fails here rather than leaving a field null.
        ShapeableImageView ivHeader1 = view.findViewById(R.id.pcard_iv_header_1);
        if (ivHeader1 == null) throw missing(view, R.id.pcard_iv_header_1);
        ShapeableImageView ivHeader2 = view.findViewById(R.id.pcard_iv_header_2);
        if (ivHeader2 == null) throw missing(view, R.id.pcard_iv_header_2);
        ShapeableImageView ivHeader3 = view.findViewById(R.id.pcard_iv_header_3);
        if (ivHeader3 == null) throw missing(view, R.id.pcard_iv_header_3);
        ShapeableImageView ivHeader4 = view.findViewById(R.id.pcard_iv_header_4);
        if (ivHeader4 == null) throw missing(view, R.id.pcard_iv_header_4);
        ImageView ivPrivateTag = view.findViewById(R.id.iv_room_private_tag);
        if (ivPrivateTag == null) throw missing(view, R.id.iv_room_private_tag);
        LinearLayout lyHot = view.findViewById(R.id.ly_room_hot);
        if (lyHot == null) throw missing(view, R.id.ly_room_hot);
        ImageView ivHot = view.findViewById(R.id.iv_room_hot);
        if (ivHot == null) throw missing(view, R.id.iv_room_hot);
        TextView tvHotValue = view.findViewById(R.id.tv_room_hot_value);
        if (tvHotValue == null) throw missing(view, R.id.tv_room_hot_value);
        TextView btnOk = view.findViewById(R.id.btnOk);
        if (btnOk == null) throw missing(view, R.id.btnOk);
        // The root must itself be a FrameLayout. A view of any other class passes every child
        // check and then fails this cast with ClassCastException.
        return new RoomCardBinding((FrameLayout) view, tvHint, ivBg, tvRoomTitle, ivTapIcon, lyTag, tvTagMsg, tvCount, lyUsers, lyHeader, ivHeader1, ivHeader2, ivHeader3, ivHeader4, ivPrivateTag, lyHot, ivHot, tvHotValue, btnOk);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName returns the id in package:type/entry form, so for a card without btnOk
        // the message ends in id/btnOk.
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
