/*
 * Binds the fragment_room_chat layout to typed fields. Inflate builds the layout and passes it to
 * bind, which requires four children by id and wraps them together with the root cast to
 * FrameLayout. There is no getRoot accessor here, so callers reach the root through getView or the
 * root field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of the room chat list (app.room2.RoomChatFragment), layout fragment_room_chat.
 */
public final class RoomChatBinding implements ViewProvider {
    public final FrameLayout root;
    public final LinearLayout lyRoot;
    public final LinearLayout lyContent;
    public final ImageView ivClose;
    public final RecyclerView rvMessage;

    public RoomChatBinding(FrameLayout root, LinearLayout lyRoot, LinearLayout lyContent, ImageView ivClose, RecyclerView rvMessage) {
        this.root = root;
        this.lyRoot = lyRoot;
        this.lyContent = lyContent;
        this.ivClose = ivClose;
        this.rvMessage = rvMessage;
    }

    public static RoomChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Adds the view to parent by hand rather than through the inflater, so bind always
        // receives the inflated root and never the container. Parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_room_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomChatBinding bind(View view) {
        // Checks run in the order lyRoot, lyContent, ivClose, rvMessage, and the first absent id
        // is the one reported. lyRoot is a child found by id, separate from the FrameLayout root
        // passed first to the constructor.
        LinearLayout lyRoot = view.findViewById(R.id.lyRoot);
        if (lyRoot == null) throw missing(view, R.id.lyRoot);
        LinearLayout lyContent = view.findViewById(R.id.lyContent);
        if (lyContent == null) throw missing(view, R.id.lyContent);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        if (ivClose == null) throw missing(view, R.id.ivClose);
        // The view under rvMessage must be a RecyclerView, or this generic lookup throws
        // ClassCastException at the assignment.
        RecyclerView rvMessage = view.findViewById(R.id.rvMessage);
        if (rvMessage == null) throw missing(view, R.id.rvMessage);
        return new RoomChatBinding((FrameLayout) view, lyRoot, lyContent, ivClose, rvMessage);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getView() {
        return root;
    }
}
