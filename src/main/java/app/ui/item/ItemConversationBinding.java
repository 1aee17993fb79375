package app.ui.item;

import android.view.View;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

/**
 * Views of one row of UserAdapter (a user with the time left): avatar, nickname, remaining-time text and the divider
 * below the row. The adapter's caller gives the row layout; bind looks the views up in it.
 */
public final class ItemConversationBinding implements ViewProvider {
    public final View root;
    public final ShapeableImageView ivPhoto;
    public final TextView tvName;
    public final TextView tvContent;
    public final View vLine;

    public ItemConversationBinding(View root, ShapeableImageView ivPhoto, TextView tvName, TextView tvContent, View vLine) {
        this.root = root;
        this.ivPhoto = ivPhoto;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.vLine = vLine;
    }

    /** Throws NullPointerException naming the first required view the layout lacks. */
    public static ItemConversationBinding bind(View view) {
        ShapeableImageView ivPhoto = view.findViewById(R.id.iv_photo);
        if (ivPhoto == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.iv_photo));
        TextView tvName = view.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_name));
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_content));
        View vLine = view.findViewById(R.id.v_line);
        if (vLine == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.v_line));
        return new ItemConversationBinding(view, ivPhoto, tvName, tvContent, vLine);
    }

    @Override
    public View getView() {
        return root;
    }
}
