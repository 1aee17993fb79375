/*
 * Holds the views of one member row, each found once by id under the row's root. bind wraps a view
 * and getView returns that root. The lookups are not checked, so an id missing from the layout
 * leaves its field null until it is used. The root must be a FrameLayout, or the constructor
 * throws ClassCastException.
 */
package app.tribe.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;
import com.prilevio.app.widget.UserHeaderView;

import app.common.base.ViewProvider;

/** The views of one tribe member row (layout item_member_list), under the names MemberListAdapter uses. */
public final class MemberItemBinding implements ViewProvider {
    public final FrameLayout root;
    public final ConstraintLayout lyBg;
    public final LinearLayout lyContent;
    public final UserHeaderView userHeader;
    public final TextView titleText;
    public final ImageView iconLeft;
    public final ShapeableImageView avatar;
    public final LinearLayout lyMedal;
    public final ImageView ivActiveLv;
    public final ImageView ivWealthLv;
    public final ImageView ivCharmLv;

    private MemberItemBinding(View view) {
        root = (FrameLayout) view;
        lyBg = view.findViewById(R.id.id_404);
        lyContent = view.findViewById(R.id.ly_content);
        userHeader = view.findViewById(R.id.iv_header);
        titleText = view.findViewById(R.id.title_text);
        // Field names and ids differ here: iconLeft comes from iv_sex, avatar from iv_country and
        // userHeader from iv_header. Code that renames a view in the layout must follow the id,
        // not the field name.
        iconLeft = view.findViewById(R.id.iv_sex);
        avatar = view.findViewById(R.id.iv_country);
        lyMedal = view.findViewById(R.id.id_494);
        ivActiveLv = view.findViewById(R.id.iv_active_lv);
        ivWealthLv = view.findViewById(R.id.iv_wealth_lv);
        ivCharmLv = view.findViewById(R.id.iv_charm_lv);
    }

    public static MemberItemBinding bind(View view) {
        return new MemberItemBinding(view);
    }

    @Override
    public View getView() {
        return root;
    }
}
