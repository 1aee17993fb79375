package app.ui.member;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

import app.common.base.ViewProvider;

/**
 * A selectable user row (SelectUserItemBinder on item_select_user, UserSelectAdapter on
 * song_item_user_select_text): photo, nickname, a second line, the checkbox and the admin tag.
 * ivAdminTag is null where the row has no admin tag view.
 */
public final class ItemUserBinding implements ViewProvider {
    public final View root;
    public final ShapeableImageView ivPhoto;
    public final TextView tvNickname;
    public final TextView tvContent;
    public final CheckBox checkbox;
    public final ImageView ivAdminTag;

    public ItemUserBinding(View root, ShapeableImageView ivPhoto, TextView tvNickname, TextView tvContent, CheckBox checkbox, ImageView ivAdminTag) {
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.tvNickname = tvNickname;
        this.tvContent = tvContent;
        this.checkbox = checkbox;
        this.ivAdminTag = ivAdminTag;
    }

    /** Throws NullPointerException naming the first required view the row lacks. */
    public static ItemUserBinding bind(View view) {
        int[] ids = {R.id.ivPhoto, R.id.tvName, R.id.tvContent, R.id.checkbox};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        return new ItemUserBinding(view, view.findViewById(R.id.ivPhoto), view.findViewById(R.id.tvName),
                view.findViewById(R.id.tvContent), view.findViewById(R.id.checkbox), view.findViewById(R.id.iv_admin_tag));
    }

    @Override
    public View getView() {
        return root;
    }
}
