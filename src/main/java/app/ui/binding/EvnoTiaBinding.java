/*
 * Holds the views of the relationship invite layout, fragment_relationship_invite, as a plain
 * holder. It has no inflate or bind, so whoever inflates the layout must look each view up and
 * pass it in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilevio.app.widget.UserHeaderView;

import app.common.base.ViewProvider;

/**
 * Views of the relationship invite page (layout fragment_relationship_invite), in EvnoTiaFragment's constructor
 * order. Views no caller reads by name keep plain names.
 */
public final class EvnoTiaBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView image1;
    public final UserHeaderView ivOtherHeader;
    public final ImageView image3;
    public final TextView text4;
    public final TextView text5;
    public final ImageView ivSelUser;
    public final UserHeaderView ivSelfHeader;
    public final LinearLayout layout8;
    public final LinearLayout layout9;
    public final LinearLayout lySend;
    public final LinearLayout lySeparation;
    public final TextView tvOtherName;
    public final TextView tvOtherTitle;
    public final TextView tvRelationInfo;
    public final TextView tvSelfName;

    /**
     * The number in image1, image3, text4, text5, layout8 and layout9 is that view's position in
     * this list after rootView. Two UserHeaderView parameters share a type, as do several
     * ImageView, TextView and LinearLayout ones, so a swapped argument compiles and lands in the
     * wrong field.
     */
    public EvnoTiaBinding(LinearLayout rootView, ImageView image1, UserHeaderView ivOtherHeader, ImageView image3,
            TextView text4, TextView text5, ImageView ivSelUser, UserHeaderView ivSelfHeader, LinearLayout layout8,
            LinearLayout layout9, LinearLayout lySend, LinearLayout lySeparation, TextView tvOtherName,
            TextView tvOtherTitle, TextView tvRelationInfo, TextView tvSelfName) {
        this.rootView = rootView;
        this.image1 = image1;
        this.ivOtherHeader = ivOtherHeader;
        this.image3 = image3;
        this.text4 = text4;
        this.text5 = text5;
        this.ivSelUser = ivSelUser;
        this.ivSelfHeader = ivSelfHeader;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.lySend = lySend;
        this.lySeparation = lySeparation;
        this.tvOtherName = tvOtherName;
        this.tvOtherTitle = tvOtherTitle;
        this.tvRelationInfo = tvRelationInfo;
        this.tvSelfName = tvSelfName;
    }

    /**
     * getRoot returns the typed root, and getView returns the same object as a View.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
