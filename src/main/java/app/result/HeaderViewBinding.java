package app.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout header_view (UserHeaderView): the headgear frame over the round avatar.
 * UserHeaderView imports it under the merged name app.result.GameItemBinding, which other callers use for
 * unrelated things (a game list item, a pool, a VAP request).
 */
public final class HeaderViewBinding implements ViewProvider {
    public final RelativeLayout root;
    public final ImageView ivHeaderFrame;
    public final ShapeableImageView ivPhoto;

    public HeaderViewBinding(RelativeLayout root, ImageView ivHeaderFrame, ShapeableImageView ivPhoto) {
        this.root = root;
        this.ivHeaderFrame = ivHeaderFrame;
        this.ivPhoto = ivPhoto;
    }

    @Override
    public View getView() {
        return root;
    }
}
