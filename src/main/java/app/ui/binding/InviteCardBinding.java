/*
 * Gives an invitation card's views as typed fields. inflate loads dialog_invite_card without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind finds the
 * background, close icon, header image and four texts by id in turn, throws through missing at the
 * first absent one, and builds the holder with the root cast to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of a room invitation card (InviteCardFragment, which binds them itself by the layout's literal id), layout dialog_invite_card.
 */
public final class InviteCardBinding implements ViewProvider {
    /**
     * The card's top view, cast by bind to FrameLayout; getRoot and getView return it.
     */
    public final FrameLayout root;
    /**
     * A ShapeableImageView, so the shape set on it clips the image. bind assigns it from
     * findViewById without a cast, relying on the layout holding that type under iv_bg.
     */
    public final ShapeableImageView ivBg;
    public final ImageView ivClose;
    public final ShapeableImageView ivHeader;
    public final TextView tvContent;
    public final TextView tvLikes;
    public final TextView tvRoomName;
    public final TextView tvTitle;

    public InviteCardBinding(FrameLayout root, ShapeableImageView ivBg, ImageView ivClose, ShapeableImageView ivHeader, TextView tvContent, TextView tvLikes, TextView tvRoomName, TextView tvTitle) {
        this.root = root;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivHeader = ivHeader;
        this.tvContent = tvContent;
        this.tvLikes = tvLikes;
        this.tvRoomName = tvRoomName;
        this.tvTitle = tvTitle;
    }

    public static InviteCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the card's own root for bind to cast. A
        // requested attach is done by hand afterwards.
        View view = inflater.inflate(R.layout.dialog_invite_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static InviteCardBinding bind(View view) {
        // The seven lookups run in field order. For example, a layout lacking tv_likes passes the
        // three images and tv_content and then throws, naming tv_likes.
        ShapeableImageView ivBg = view.findViewById(R.id.iv_bg);
        if (ivBg == null) throw missing(view, R.id.iv_bg);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        if (ivClose == null) throw missing(view, R.id.iv_close);
        ShapeableImageView ivHeader = view.findViewById(R.id.iv_header);
        if (ivHeader == null) throw missing(view, R.id.iv_header);
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (tvContent == null) throw missing(view, R.id.tv_content);
        TextView tvLikes = view.findViewById(R.id.tv_likes);
        if (tvLikes == null) throw missing(view, R.id.tv_likes);
        TextView tvRoomName = view.findViewById(R.id.tv_roomName);
        if (tvRoomName == null) throw missing(view, R.id.tv_roomName);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle == null) throw missing(view, R.id.tv_title);
        // The arguments follow the constructor's order. Three of them are TextViews in a row, so
        // swapping them would still compile but store the wrong view.
        return new InviteCardBinding((FrameLayout) view, ivBg, ivClose, ivHeader, tvContent, tvLikes, tvRoomName, tvTitle);
    }

    /**
     * Returns the exception rather than throwing it; each caller throws. The message is the prefix
     * plus getResourceName of the id.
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
