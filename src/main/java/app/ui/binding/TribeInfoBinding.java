/*
 * Holds the views of the tribe card dialog as public final fields for the dialog code to read. The
 * root is passed in already inflated and every child comes from the caller, so nothing here looks
 * views up or checks them for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.common.base.ViewProvider;

/**
 * View binding of the tribe card dialog (layout dialog_tribe_info, built by
 * TribeInfoFragment.createBinding): avatar, name, level, member count, join mode and the join
 * button.
 */
public final class TribeInfoBinding implements ViewProvider {
    public final FrameLayout root;
    public final TextView btnJoin;
    public final ShapeableImageView ivImage;
    public final ImageView ivTribeLv;
    public final TextView tvMemberCount;
    public final TextView tvReviewAuth;
    public final TextView tvFamilyName;
    public final TextView tvMyFamily;

    /**
     * Arguments are stored in the given order with no checks. Swapping two same-typed TextView
     * arguments, such as tvMemberCount and tvReviewAuth, would still compile and put text into the
     * wrong view.
     */
    public TribeInfoBinding(FrameLayout root, TextView btnJoin, ShapeableImageView ivImage, ImageView ivTribeLv,
            TextView tvMemberCount, TextView tvReviewAuth, TextView tvFamilyName, TextView tvMyFamily) {
        this.root = root;
        this.btnJoin = btnJoin;
        this.ivImage = ivImage;
        this.ivTribeLv = ivTribeLv;
        this.tvMemberCount = tvMemberCount;
        this.tvReviewAuth = tvReviewAuth;
        this.tvFamilyName = tvFamilyName;
        this.tvMyFamily = tvMyFamily;
    }

    @Override
    public View getView() {
        return root;
    }
}
