/*
 * Inflates fragment_room_gift_list and stores its LinearLayout root and three children in the
 * fields. It also passes the refresh list up to RoomGiftListBinding's constructor. bind checks
 * nothing, so any id the layout lacks leaves its field null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView;

/**
 * Views of FragmentRoomGiftListBinding (layout fragment_room_gift_list).
 */
public final class FragmentRoomGiftListBinding extends RoomGiftListBinding {
    public final LinearLayout rootView;
    public final LinearLayout layout;
    public final ImageView ivClose;
    public final RefreshRecyclerView refreshView;

    public FragmentRoomGiftListBinding(LinearLayout rootView, LinearLayout layout, ImageView ivClose, RefreshRecyclerView refreshView) {
        // The superclass receives the refreshView argument before any field here is set; the
        // refreshView field later holds that same argument.
        super(refreshView);
        this.rootView = rootView;
        this.layout = layout;
        this.ivClose = ivClose;
        this.refreshView = refreshView;
    }

    public static FragmentRoomGiftListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRoomGiftListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens below on request and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_room_gift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRoomGiftListBinding bind(View root) {
        // Each lookup is cast to its parameter type through inference, so a view of the wrong
        // class throws ClassCastException. An absent id just passes null.
        return new FragmentRoomGiftListBinding((LinearLayout) root,
                root.findViewById(R.id.layout),
                root.findViewById(R.id.iv_close),
                root.findViewById(R.id.refresh_view));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
