/*
 * Looks up the views of one ranking row once, when bind is called with the row's root. The adapter
 * then sets the avatar, name, level icons and coin amount through these fields instead of
 * searching the row on every bind.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilevio.app.R;

import app.common.base.ViewProvider;

/** The views of one ranking row (layout item_personal_vip_rank), under the names RankUserAdapter uses. */
public final class RankItemBinding implements ViewProvider {
    /**
     * The row's root. The constructor casts the bound view to RelativeLayout, so any other root
     * type throws ClassCastException.
     */
    public final RelativeLayout bgDrawable;
    public final TextView userLevel;
    public final ShapeableImageView ivPhoto;
    public final TextView nickname;
    public final LinearLayout lyLevel;
    public final ImageView ivActiveLv;
    public final ImageView ivWealthLv;
    public final ImageView ivCharmLv;
    public final LinearLayout lyCoin;
    public final ImageView ivCoinIcon;
    public final TextView tvCoin;

    /**
     * Private, so bind is the only way to build one. An id missing from the layout leaves its
     * field null without any check.
     */
    private RankItemBinding(View view) {
        bgDrawable = (RelativeLayout) view;
        userLevel = view.findViewById(R.id.tv_user_level);
        ivPhoto = view.findViewById(R.id.iv_photo);
        nickname = view.findViewById(R.id.tv_nickname);
        lyLevel = view.findViewById(R.id.ly_level);
        ivActiveLv = view.findViewById(R.id.iv_active_lv);
        ivWealthLv = view.findViewById(R.id.iv_wealth_lv);
        ivCharmLv = view.findViewById(R.id.iv_charm_lv);
        lyCoin = view.findViewById(R.id.ly_coin);
        ivCoinIcon = view.findViewById(R.id.iv_coin_icon);
        tvCoin = view.findViewById(R.id.tv_coin);
    }

    public static RankItemBinding bind(View view) {
        return new RankItemBinding(view);
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @Override
    public View getView() {
        return bgDrawable;
    }
}
