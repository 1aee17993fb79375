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
 * Views of the shared room card (RoomCardFragment), layout room_card.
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
        return inflate(inflater, null, false);
    }

    public static RoomCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.room_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomCardBinding bind(View view) {
        TextView tvHint = view.findViewById(R.id.tvHint);
        if (tvHint == null) throw missing(view, R.id.tvHint);
        ShapeableImageView ivBg = view.findViewById(R.id.ivBg);
        if (ivBg == null) throw missing(view, R.id.ivBg);
        TextView tvRoomTitle = view.findViewById(R.id.tvRoomTitle);
        if (tvRoomTitle == null) throw missing(view, R.id.tvRoomTitle);
        ImageView ivTapIcon = view.findViewById(R.id.ivTapIcon);
        if (ivTapIcon == null) throw missing(view, R.id.ivTapIcon);
        LinearLayout lyTag = view.findViewById(R.id.lyTag);
        if (lyTag == null) throw missing(view, R.id.lyTag);
        TextView tvTagMsg = view.findViewById(R.id.tvTagMsg);
        if (tvTagMsg == null) throw missing(view, R.id.tvTagMsg);
        TextView tvCount = view.findViewById(R.id.tvCount);
        if (tvCount == null) throw missing(view, R.id.tvCount);
        LinearLayout lyUsers = view.findViewById(R.id.lyUsers);
        if (lyUsers == null) throw missing(view, R.id.lyUsers);
        FrameLayout lyHeader = view.findViewById(R.id.lyHeader);
        if (lyHeader == null) throw missing(view, R.id.lyHeader);
        ShapeableImageView ivHeader1 = view.findViewById(R.id.ivHeader1);
        if (ivHeader1 == null) throw missing(view, R.id.ivHeader1);
        ShapeableImageView ivHeader2 = view.findViewById(R.id.ivHeader2);
        if (ivHeader2 == null) throw missing(view, R.id.ivHeader2);
        ShapeableImageView ivHeader3 = view.findViewById(R.id.ivHeader3);
        if (ivHeader3 == null) throw missing(view, R.id.ivHeader3);
        ShapeableImageView ivHeader4 = view.findViewById(R.id.ivHeader4);
        if (ivHeader4 == null) throw missing(view, R.id.ivHeader4);
        ImageView ivPrivateTag = view.findViewById(R.id.ivPrivateTag);
        if (ivPrivateTag == null) throw missing(view, R.id.ivPrivateTag);
        LinearLayout lyHot = view.findViewById(R.id.lyHot);
        if (lyHot == null) throw missing(view, R.id.lyHot);
        ImageView ivHot = view.findViewById(R.id.ivHot);
        if (ivHot == null) throw missing(view, R.id.ivHot);
        TextView tvHotValue = view.findViewById(R.id.tvHotValue);
        if (tvHotValue == null) throw missing(view, R.id.tvHotValue);
        TextView btnOk = view.findViewById(R.id.btnOk);
        if (btnOk == null) throw missing(view, R.id.btnOk);
        return new RoomCardBinding((FrameLayout) view, tvHint, ivBg, tvRoomTitle, ivTapIcon, lyTag, tvTagMsg, tvCount, lyUsers, lyHeader, ivHeader1, ivHeader2, ivHeader3, ivHeader4, ivPrivateTag, lyHot, ivHot, tvHotValue, btnOk);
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
