/*
 * Holds the views of the header_gift_support_top_three layout: a LinearLayout root and three rank
 * slots, each with the same nine views (slot row, rank number, avatar, name, three level icons,
 * coin row and amount). Both inflate methods end in bind, which looks up every child by id once,
 * so callers read the public fields instead of searching the tree again.
 */
package app.gift.box;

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
 * Views of GiftSupportTopThreeBinding (layout header_gift_support_top_three).
 */
public final class GiftSupportTopThreeBinding implements ViewProvider {
    /**
     * The layout's root. bind casts the inflated root to LinearLayout, so the layout's top element
     * must stay a LinearLayout or bind throws ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Slot 1's views, read from the ids ending in 1. Slots 2 and 3 repeat the same nine kinds of
     * view in the same order.
     */
    public final LinearLayout lyRank1;
    public final TextView tvRankNum1;
    public final ShapeableImageView ivHeader1;
    public final TextView tvName1;
    public final ImageView ivActiveLv1;
    public final ImageView ivWealthLv1;
    public final ImageView ivCharmLv1;
    public final LinearLayout lyCoin1;
    public final TextView tvGolds1;
    /**
     * Slot 2's views, read from the ids ending in 2.
     */
    public final LinearLayout lyRank2;
    public final TextView tvRankNum2;
    public final ShapeableImageView ivHeader2;
    public final TextView tvName2;
    public final ImageView ivActiveLv2;
    public final ImageView ivWealthLv2;
    public final ImageView ivCharmLv2;
    public final LinearLayout lyCoin2;
    public final TextView tvGolds2;
    /**
     * Slot 3's views, read from the ids ending in 3.
     */
    public final LinearLayout lyRank3;
    public final TextView tvRankNum3;
    public final ShapeableImageView ivHeader3;
    public final TextView tvName3;
    public final ImageView ivActiveLv3;
    public final ImageView ivWealthLv3;
    public final ImageView ivCharmLv3;
    public final LinearLayout lyCoin3;
    public final TextView tvGolds3;

    /**
     * Takes all 28 views in slot order, and bind passes them in exactly this order. A new view
     * must therefore go at the same position in this parameter list and in bind's call, or views
     * land in the wrong fields.
     */
    public GiftSupportTopThreeBinding(LinearLayout rootView, LinearLayout lyRank1, TextView tvRankNum1, ShapeableImageView ivHeader1, TextView tvName1, ImageView ivActiveLv1, ImageView ivWealthLv1, ImageView ivCharmLv1, LinearLayout lyCoin1, TextView tvGolds1, LinearLayout lyRank2, TextView tvRankNum2, ShapeableImageView ivHeader2, TextView tvName2, ImageView ivActiveLv2, ImageView ivWealthLv2, ImageView ivCharmLv2, LinearLayout lyCoin2, TextView tvGolds2, LinearLayout lyRank3, TextView tvRankNum3, ShapeableImageView ivHeader3, TextView tvName3, ImageView ivActiveLv3, ImageView ivWealthLv3, ImageView ivCharmLv3, LinearLayout lyCoin3, TextView tvGolds3) {
        this.rootView = rootView;
        this.lyRank1 = lyRank1;
        this.tvRankNum1 = tvRankNum1;
        this.ivHeader1 = ivHeader1;
        this.tvName1 = tvName1;
        this.ivActiveLv1 = ivActiveLv1;
        this.ivWealthLv1 = ivWealthLv1;
        this.ivCharmLv1 = ivCharmLv1;
        this.lyCoin1 = lyCoin1;
        this.tvGolds1 = tvGolds1;
        this.lyRank2 = lyRank2;
        this.tvRankNum2 = tvRankNum2;
        this.ivHeader2 = ivHeader2;
        this.tvName2 = tvName2;
        this.ivActiveLv2 = ivActiveLv2;
        this.ivWealthLv2 = ivWealthLv2;
        this.ivCharmLv2 = ivCharmLv2;
        this.lyCoin2 = lyCoin2;
        this.tvGolds2 = tvGolds2;
        this.lyRank3 = lyRank3;
        this.tvRankNum3 = tvRankNum3;
        this.ivHeader3 = ivHeader3;
        this.tvName3 = tvName3;
        this.ivActiveLv3 = ivActiveLv3;
        this.ivWealthLv3 = ivWealthLv3;
        this.ivCharmLv3 = ivCharmLv3;
        this.lyCoin3 = lyCoin3;
        this.tvGolds3 = tvGolds3;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes give it no LayoutParams until it
     * is added to a container.
     */
    public static GiftSupportTopThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root still gets LayoutParams built by that
     * parent. It is then added by hand only when attachToParent is true, and in that case parent
     * must be non-null or addView throws NullPointerException.
     */
    public static GiftSupportTopThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_gift_support_top_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each id up under root. findViewById returns null for an id the layout lacks, and that
     * field then stays null, since nothing here checks it.
     */
    public static GiftSupportTopThreeBinding bind(View root) {
        return new GiftSupportTopThreeBinding((LinearLayout) root,
                root.findViewById(R.id.ly_rank1),
                root.findViewById(R.id.tv_rank_num1),
                root.findViewById(R.id.iv_header1),
                root.findViewById(R.id.tv_name1),
                root.findViewById(R.id.iv_active_lv1),
                root.findViewById(R.id.iv_wealth_lv1),
                root.findViewById(R.id.iv_charm_lv1),
                root.findViewById(R.id.ly_coin1),
                root.findViewById(R.id.tv_golds1),
                root.findViewById(R.id.ly_rank2),
                root.findViewById(R.id.tv_rank_num2),
                root.findViewById(R.id.iv_header2),
                root.findViewById(R.id.tv_name2),
                root.findViewById(R.id.iv_active_lv2),
                root.findViewById(R.id.iv_wealth_lv2),
                root.findViewById(R.id.iv_charm_lv2),
                root.findViewById(R.id.ly_coin2),
                root.findViewById(R.id.tv_golds2),
                root.findViewById(R.id.ly_rank3),
                root.findViewById(R.id.tv_rank_num3),
                root.findViewById(R.id.iv_header3),
                root.findViewById(R.id.tv_name3),
                root.findViewById(R.id.iv_active_lv3),
                root.findViewById(R.id.iv_wealth_lv3),
                root.findViewById(R.id.iv_charm_lv3),
                root.findViewById(R.id.ly_coin3),
                root.findViewById(R.id.tv_golds3));
    }

    /**
     * Returns the same object as getView, typed as LinearLayout.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
