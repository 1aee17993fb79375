/*
 * Maps the dialog_room_detail_info layout onto typed fields. The creator row is held as a nested
 * RoomOwnerBinding rather than as plain views. Inflate creates the layout and passes it to bind,
 * which looks up each child by id in declaration order and fails on the first one absent. When it
 * reaches layoutOwner, bind hands that subtree to RoomOwnerBinding.bind, so a fault in the creator
 * row surfaces partway through this bind. The finished binding wraps the root cast to
 * LinearLayout, and getRoot and getView both return it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of the room info side panel (RoomInfoFragment), layout dialog_room_detail_info.
 */
public final class RoomInfoBinding implements ViewProvider {
    public final LinearLayout root;
    public final ImageView ivDismiss;
    public final ShapeableImageView ivRoomPhoto;
    public final TextView tvRoomName;
    public final TextView tvRoomId;
    public final ImageView ivLike;
    public final TextView tvFavoriteCount;
    public final LinearLayout lySetRoom;
    public final LinearLayout lyToolBox;
    public final LinearLayout lyInvite;
    public final LinearLayout lylyShare;
    public final LinearLayout lyShare;
    public final TextView tvShare;
    /**
     * Holds the creator row's own binding, not a view. Its views are reached through it, and its
     * root is the view found under the layoutOwner id.
     */
    public final RoomOwnerBinding layoutOwner;
    public final TextView tvContent;
    public final LinearLayout lyBoardMore;
    public final TextView tvToggleText;
    public final ImageView ivArrow;
    public final ImageView ivEditBulletin;
    public final LinearLayout lyGiftVal;
    public final TextView tvPopularity;
    public final TextView tvCost;
    public final LinearLayout lyRoomLv;
    public final TextView tvRoomLevel;
    public final TextView tvAdmin;
    public final RecyclerView rvAdmin;
    public final TextView btnAction;

    /**
     * Assigns every argument as given without checking it; only bind ensures that none are null.
     */
    public RoomInfoBinding(LinearLayout root, ImageView ivDismiss, ShapeableImageView ivRoomPhoto, TextView tvRoomName, TextView tvRoomId, ImageView ivLike, TextView tvFavoriteCount, LinearLayout lySetRoom, LinearLayout lyToolBox, LinearLayout lyInvite, LinearLayout lylyShare, LinearLayout lyShare, TextView tvShare, RoomOwnerBinding layoutOwner, TextView tvContent, LinearLayout lyBoardMore, TextView tvToggleText, ImageView ivArrow, ImageView ivEditBulletin, LinearLayout lyGiftVal, TextView tvPopularity, TextView tvCost, LinearLayout lyRoomLv, TextView tvRoomLevel, TextView tvAdmin, RecyclerView rvAdmin, TextView btnAction) {
        this.root = root;
        this.ivDismiss = ivDismiss;
        this.ivRoomPhoto = ivRoomPhoto;
        this.tvRoomName = tvRoomName;
        this.tvRoomId = tvRoomId;
        this.ivLike = ivLike;
        this.tvFavoriteCount = tvFavoriteCount;
        this.lySetRoom = lySetRoom;
        this.lyToolBox = lyToolBox;
        this.lyInvite = lyInvite;
        this.lylyShare = lylyShare;
        this.lyShare = lyShare;
        this.tvShare = tvShare;
        this.layoutOwner = layoutOwner;
        this.tvContent = tvContent;
        this.lyBoardMore = lyBoardMore;
        this.tvToggleText = tvToggleText;
        this.ivArrow = ivArrow;
        this.ivEditBulletin = ivEditBulletin;
        this.lyGiftVal = lyGiftVal;
        this.tvPopularity = tvPopularity;
        this.tvCost = tvCost;
        this.lyRoomLv = lyRoomLv;
        this.tvRoomLevel = tvRoomLevel;
        this.tvAdmin = tvAdmin;
        this.rvAdmin = rvAdmin;
        this.btnAction = btnAction;
    }

    public static RoomInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Routes through bind on every path, so a binding returned here always has all its views
     * present.
     */
    public static RoomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_room_detail_info, parent, false);
        // Parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static RoomInfoBinding bind(View view) {
        // Each lookup is followed at once by its check, so the exception names the earliest
        // missing id in this order, starting with ivDismiss.
        ImageView ivDismiss = view.findViewById(R.id.ivDismiss);
        if (ivDismiss == null) throw missing(view, R.id.ivDismiss);
        ShapeableImageView ivRoomPhoto = view.findViewById(R.id.ivRoomPhoto);
        if (ivRoomPhoto == null) throw missing(view, R.id.ivRoomPhoto);
        TextView tvRoomName = view.findViewById(R.id.tvRoomName);
        if (tvRoomName == null) throw missing(view, R.id.tvRoomName);
        TextView tvRoomId = view.findViewById(R.id.tvRoomId);
        if (tvRoomId == null) throw missing(view, R.id.tvRoomId);
        ImageView ivLike = view.findViewById(R.id.ivLike);
        if (ivLike == null) throw missing(view, R.id.ivLike);
        TextView tvFavoriteCount = view.findViewById(R.id.tvFavoriteCount);
        if (tvFavoriteCount == null) throw missing(view, R.id.tvFavoriteCount);
        LinearLayout lySetRoom = view.findViewById(R.id.lySetRoom);
        if (lySetRoom == null) throw missing(view, R.id.lySetRoom);
        LinearLayout lyToolBox = view.findViewById(R.id.lyToolBox);
        if (lyToolBox == null) throw missing(view, R.id.lyToolBox);
        LinearLayout lyInvite = view.findViewById(R.id.lyInvite);
        if (lyInvite == null) throw missing(view, R.id.lyInvite);
        // lylyShare and lyShare are separate ids and both are required, so finding one does not
        // excuse the absence of the other.
        LinearLayout lylyShare = view.findViewById(R.id.lylyShare);
        if (lylyShare == null) throw missing(view, R.id.lylyShare);
        LinearLayout lyShare = view.findViewById(R.id.lyShare);
        if (lyShare == null) throw missing(view, R.id.lyShare);
        TextView tvShare = view.findViewById(R.id.tvShare);
        if (tvShare == null) throw missing(view, R.id.tvShare);
        // Looks up the creator row as a plain View, because its class is checked one level down:
        // RoomOwnerBinding.bind casts it to LinearLayout and requires ivAvatar and tvName inside
        // it.
        View layoutOwnerView = view.findViewById(R.id.layoutOwner);
        if (layoutOwnerView == null) throw missing(view, R.id.layoutOwner);
        // Exceptions from the nested bind pass through unchanged. A creator row missing ivAvatar
        // stops this bind before tvContent and the later views are looked up, and the message
        // names ivAvatar, not layoutOwner.
        RoomOwnerBinding layoutOwner = RoomOwnerBinding.bind(layoutOwnerView);
        TextView tvContent = view.findViewById(R.id.tvContent);
        if (tvContent == null) throw missing(view, R.id.tvContent);
        LinearLayout lyBoardMore = view.findViewById(R.id.lyBoardMore);
        if (lyBoardMore == null) throw missing(view, R.id.lyBoardMore);
        TextView tvToggleText = view.findViewById(R.id.tvToggleText);
        if (tvToggleText == null) throw missing(view, R.id.tvToggleText);
        ImageView ivArrow = view.findViewById(R.id.ivArrow);
        if (ivArrow == null) throw missing(view, R.id.ivArrow);
        ImageView ivEditBulletin = view.findViewById(R.id.ivEditBulletin);
        if (ivEditBulletin == null) throw missing(view, R.id.ivEditBulletin);
        LinearLayout lyGiftVal = view.findViewById(R.id.lyGiftVal);
        if (lyGiftVal == null) throw missing(view, R.id.lyGiftVal);
        TextView tvPopularity = view.findViewById(R.id.tvPopularity);
        if (tvPopularity == null) throw missing(view, R.id.tvPopularity);
        TextView tvCost = view.findViewById(R.id.tvCost);
        if (tvCost == null) throw missing(view, R.id.tvCost);
        LinearLayout lyRoomLv = view.findViewById(R.id.lyRoomLv);
        if (lyRoomLv == null) throw missing(view, R.id.lyRoomLv);
        TextView tvRoomLevel = view.findViewById(R.id.tvRoomLevel);
        if (tvRoomLevel == null) throw missing(view, R.id.tvRoomLevel);
        TextView tvAdmin = view.findViewById(R.id.tvAdmin);
        if (tvAdmin == null) throw missing(view, R.id.tvAdmin);
        // The view under rvAdmin must be a RecyclerView, otherwise the generic lookup throws
        // ClassCastException here rather than returning null.
        RecyclerView rvAdmin = view.findViewById(R.id.rvAdmin);
        if (rvAdmin == null) throw missing(view, R.id.rvAdmin);
        TextView btnAction = view.findViewById(R.id.btnAction);
        if (btnAction == null) throw missing(view, R.id.btnAction);
        // The root passed in must be a LinearLayout. Any other class fails this cast only after
        // every child, including the creator row, has been found.
        return new RoomInfoBinding((LinearLayout) view, ivDismiss, ivRoomPhoto, tvRoomName, tvRoomId, ivLike, tvFavoriteCount, lySetRoom, lyToolBox, lyInvite, lylyShare, lyShare, tvShare, layoutOwner, tvContent, lyBoardMore, tvToggleText, ivArrow, ivEditBulletin, lyGiftVal, tvPopularity, tvCost, lyRoomLv, tvRoomLevel, tvAdmin, rvAdmin, btnAction);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as getView, typed as LinearLayout for callers that need
     * layout-specific calls.
     */
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
