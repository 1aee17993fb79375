/*
 * Binds the broadcast bar layout: inflate builds layout_room_broadcast, optionally adds it to a
 * parent and passes it to bind, which requires the lyBroadcast container. getRoot and getView
 * return the FrameLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * The broadcast bar included in the room screen (app.room.HomeBinding.includeBroadcast), layout layout_room_broadcast.
 */
public final class BroadcastBarBinding implements ViewProvider {
    public final FrameLayout root;
    public final LinearLayout lyBroadcast;

    public BroadcastBarBinding(FrameLayout root, LinearLayout lyBroadcast) {
        this.root = root;
        this.lyBroadcast = lyBroadcast;
    }

    public static BroadcastBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; when attachToParent is true the view is added
     * after inflation, so parent must then be non-null.
     */
    public static BroadcastBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_room_broadcast, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static BroadcastBarBinding bind(View view) {
        LinearLayout lyBroadcast = view.findViewById(R.id.lyBroadcast);
        if (lyBroadcast == null) throw missing(view, R.id.lyBroadcast);
        // The cast needs a FrameLayout at the top of the layout; another root type throws
        // ClassCastException.
        return new BroadcastBarBinding((FrameLayout) view, lyBroadcast);
    }

    /**
     * Returns the exception for bind to throw, with the full resource name of the missing id in
     * its message.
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
