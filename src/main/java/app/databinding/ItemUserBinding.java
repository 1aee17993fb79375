/*
 * Holds the views of one head in the mini mic list: the avatar inside its header frame and four
 * tag icons over it. The inflate overloads build the layout and pass it to bind, which looks up
 * every child by id and builds the holder. getRoot and getView both return the same root, so the
 * adapter can treat the holder as a ViewProvider.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * A head of the room's mini mic list (MicListAdapter), layout item_user.
 */
public final class ItemUserBinding implements ViewProvider {
    public final LinearLayout root;
    /** The root view itself (its id is lyRoot). */
    public final LinearLayout lyRoot;
    public final FrameLayout lyHeader;
    public final ShapeableImageView ivImg;
    public final ImageView ivAdminTag;
    public final ImageView ivBanMicTag;
    public final ImageView ivMusicTag;
    public final ImageView ivGameTag;

    public ItemUserBinding(LinearLayout root, FrameLayout lyHeader, ShapeableImageView ivImg, ImageView ivAdminTag, ImageView ivBanMicTag, ImageView ivMusicTag, ImageView ivGameTag) {
        this.root = root;
        // lyRoot is the very same object as root, not a separate child, so a change made through
        // either name shows on the other.
        this.lyRoot = root;
        this.lyHeader = lyHeader;
        this.ivImg = ivImg;
        this.ivAdminTag = ivAdminTag;
        this.ivBanMicTag = ivBanMicTag;
        this.ivMusicTag = ivMusicTag;
        this.ivGameTag = ivGameTag;
    }

    public static ItemUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the parent only lends layout params, and the view is
     * added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static ItemUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_user, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static ItemUserBinding bind(View view) {
        // Views are checked in declaration order, header first and game tag last, so when several
        // ids are missing only the first one is named.
        FrameLayout lyHeader = view.findViewById(R.id.lyHeader);
        if (lyHeader == null) throw missing(view, R.id.lyHeader);
        ShapeableImageView ivImg = view.findViewById(R.id.ivImg);
        if (ivImg == null) throw missing(view, R.id.ivImg);
        ImageView ivAdminTag = view.findViewById(R.id.ivAdminTag);
        if (ivAdminTag == null) throw missing(view, R.id.ivAdminTag);
        ImageView ivBanMicTag = view.findViewById(R.id.ivBanMicTag);
        if (ivBanMicTag == null) throw missing(view, R.id.ivBanMicTag);
        ImageView ivMusicTag = view.findViewById(R.id.ivMusicTag);
        if (ivMusicTag == null) throw missing(view, R.id.ivMusicTag);
        ImageView ivGameTag = view.findViewById(R.id.ivGameTag);
        if (ivGameTag == null) throw missing(view, R.id.ivGameTag);
        return new ItemUserBinding((LinearLayout) view, lyHeader, ivImg, ivAdminTag, ivBanMicTag, ivMusicTag, ivGameTag);
    }

    /**
     * Shared by every check in bind; getResourceName turns the numeric id into its
     * package:type/name form for the message.
     */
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
