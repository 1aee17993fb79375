/*
 * Holds the views of the VIP level page as public final fields. The caller passes the
 * NestedScrollView root and all eighteen children already found, and the constructor stores them
 * in parameter order with no lookups or null checks. getRoot and getView both return that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.base.ViewProvider;

/**
 * VIP level page: current level indicator on the points progress bar, the level logo, redeem/upgrade button and the privilege list (VipLevelFragment inflates it).
 */
public final class VipLevelBinding implements ViewProvider {
    public final NestedScrollView rootView;
    public final ImageView ivCurrentInd;
    public final ImageView ivVipLogo;
    public final LinearLayout lyCurrentLevel;
    public final LinearLayout lyRedeemOrUpdate;
    public final LinearLayout lyTip;
    public final LinearLayout lyVip;
    /**
     * progressBar and rvPrivileges are stored as given. Nothing here sets a maximum or an adapter,
     * so the owning code must configure them.
     */
    public final ProgressBar progressBar;
    public final RecyclerView rvPrivileges;
    public final TextView tvMaxPoint;
    public final TextView tvCurrentCoin;
    public final TextView tvRedeemTitle;
    public final TextView tvPoint;
    public final TextView tvPrivilegeCount;
    public final TextView tvNextLevel;
    public final TextView tvCurrentLevel;
    public final TextView tvCurrentLevelName;
    public final TextView tvRedeemOrUpdate;
    public final TextView tvRedeemOrUpdateDesc;

    /**
     * Ten of the parameters are TextViews in a row, tvMaxPoint through tvRedeemOrUpdateDesc, and
     * four LinearLayouts also sit side by side. A caller that swaps two of the same type still
     * compiles and fills the wrong view, so the order here is the only contract.
     */
    public VipLevelBinding(NestedScrollView rootView, ImageView ivCurrentInd, ImageView ivVipLogo, LinearLayout lyCurrentLevel, LinearLayout lyRedeemOrUpdate, LinearLayout lyTip, LinearLayout lyVip, ProgressBar progressBar, RecyclerView rvPrivileges, TextView tvMaxPoint, TextView tvCurrentCoin, TextView tvRedeemTitle, TextView tvPoint, TextView tvPrivilegeCount, TextView tvNextLevel, TextView tvCurrentLevel, TextView tvCurrentLevelName, TextView tvRedeemOrUpdate, TextView tvRedeemOrUpdateDesc) {
        this.rootView = rootView;
        this.ivCurrentInd = ivCurrentInd;
        this.ivVipLogo = ivVipLogo;
        this.lyCurrentLevel = lyCurrentLevel;
        this.lyRedeemOrUpdate = lyRedeemOrUpdate;
        this.lyTip = lyTip;
        this.lyVip = lyVip;
        this.progressBar = progressBar;
        this.rvPrivileges = rvPrivileges;
        this.tvMaxPoint = tvMaxPoint;
        this.tvCurrentCoin = tvCurrentCoin;
        this.tvRedeemTitle = tvRedeemTitle;
        this.tvPoint = tvPoint;
        this.tvPrivilegeCount = tvPrivilegeCount;
        this.tvNextLevel = tvNextLevel;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvCurrentLevelName = tvCurrentLevelName;
        this.tvRedeemOrUpdate = tvRedeemOrUpdate;
        this.tvRedeemOrUpdateDesc = tvRedeemOrUpdateDesc;
    }

    /**
     * getRoot returns the root typed as NestedScrollView, while getView returns the same object as
     * a plain View for ViewProvider.
     */
    public NestedScrollView getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
