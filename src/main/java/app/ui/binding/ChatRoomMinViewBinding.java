/*
 * Binds the minimised room window: inflate builds chat_room_min_view and bind finds the close
 * button, three tag icons and the round room picture, throwing on the first one missing. The
 * constructor stores the tag views under tag names instead of their layout ids. getRoot and
 * getView return the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the minimised room window (MinChatRoomWindow, which binds them itself): close, on-mic, banned and music tags, room picture; layout chat_room_min_view.
 */
public final class ChatRoomMinViewBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivClose;
    /** The on-mic, banned and music tags (layout ids ivSeat, ivStopChat, iv_seat_lock). */
    public final ImageView ivOnMicTag;
    public final ImageView ivBanMicTag;
    public final ImageView ivMusicTag;
    public final ShapeableImageView circleImageView;

    /**
     * Parameters keep the layout-id names. ivSeat, ivStopChat and ivSeatLock are all ImageView, so
     * passing them out of order still compiles but puts each tag icon under the wrong field.
     */
    public ChatRoomMinViewBinding(LinearLayout root, ImageView ivClose, ImageView ivSeat, ImageView ivStopChat, ImageView ivSeatLock, ShapeableImageView circleImageView) {
        this.root = root;
        this.ivClose = ivClose;
        this.ivOnMicTag = ivSeat;
        this.ivBanMicTag = ivStopChat;
        this.ivMusicTag = ivSeatLock;
        this.circleImageView = circleImageView;
    }

    public static ChatRoomMinViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only after inflation and only when attachToParent is true, so
     * parent may be null otherwise.
     */
    public static ChatRoomMinViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.chat_room_min_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ChatRoomMinViewBinding bind(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw missing(view, R.id.iv_close);
        ImageView ivSeat = view.findViewById(R.id.ivSeat);
        if (ivSeat == null) throw missing(view, R.id.ivSeat);
        ImageView ivStopChat = view.findViewById(R.id.ivStopChat);
        if (ivStopChat == null) throw missing(view, R.id.ivStopChat);
        // The music tag is found by iv_seat_lock, with underscores, unlike the camel-case ids
        // beside it.
        ImageView ivSeatLock = view.findViewById(R.id.iv_seat_lock);
        if (ivSeatLock == null) throw missing(view, R.id.iv_seat_lock);
        ShapeableImageView circleImageView = view.findViewById(R.id.circleImageView);
        if (circleImageView == null) throw missing(view, R.id.circleImageView);
        // Each lookup above must succeed to get here; the root cast requires a LinearLayout at the
        // top of the layout.
        return new ChatRoomMinViewBinding((LinearLayout) view, ivClose, ivSeat, ivStopChat, ivSeatLock, circleImageView);
    }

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
