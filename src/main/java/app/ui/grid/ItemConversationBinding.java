/*
 * Inflates item_member_info for one member tile and binds its avatar, nickname text and admin tag
 * image, checking each lookup before building the binding. The fields tvName and name hold the
 * same TextView, so text set through either one shows in the same view. getRoot and getView both
 * return the root; getRoot keeps the LinearLayout type.
 */
package app.ui.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of layout item_member_info. One member tile of a group's member grid (UserGridItemBinder, MemberItemConverter): avatar, nickname (also called name) and the admin tag.
 */
public final class ItemConversationBinding implements ViewProvider {
    public final LinearLayout root;
    public final ShapeableImageView ivImg;
    public final TextView tvName;
    /**
     * This is not a separate view: the constructor fills it from the tvName argument.
     */
    public final TextView name;
    public final ImageView ivAdminTag;

    public ItemConversationBinding(LinearLayout root, ShapeableImageView ivImg, TextView tvName, ImageView ivAdminTag) {
        this.root = root;
        this.ivImg = ivImg;
        this.tvName = tvName;
        this.name = tvName;
        this.ivAdminTag = ivAdminTag;
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching is done by addView, so bind always
        // receives the tile's own root and never the parent.
        View view = inflater.inflate(R.layout.item_member_info, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static ItemConversationBinding bind(View view) {
        // The ids here are snake_case (iv_img, tv_name, iv_admin_tag), and the checks stop at the
        // first one that is absent.
        ShapeableImageView ivImg = view.findViewById(R.id.iv_img);
        if (ivImg == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_img));
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        ImageView ivAdminTag = view.findViewById(R.id.iv_admin_tag);
        if (ivAdminTag == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_admin_tag));
        // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
        return new ItemConversationBinding((LinearLayout) view, ivImg, tvName, ivAdminTag);
    }

    /**
     * This is the same object getView returns, typed as LinearLayout for callers that need its
     * layout API.
     */
    public LinearLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
