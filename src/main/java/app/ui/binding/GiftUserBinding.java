/*
 * Gathers the views of the dialog_gift_user layout: the user list, tabs and pager, the count panel
 * and the four count texts, the coin balance, the send button and the box bar. inflate passes the
 * new root to bind, and bind looks up 23 children by id. The constructor then fills three alias
 * fields from those same views and looks up tvBoxOpen itself. Because each alias holds the same
 * object as its source field, a listener or text set through tvCoins is also seen through
 * tvBalance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/**
 * Views of GiftUserBinding (layout dialog_gift_user).
 */
public final class GiftUserBinding implements ViewProvider {
    /**
     * LinearLayout root; the constructor searches tvBoxOpen under it, so it must be non-null even
     * when the constructor is called directly.
     */
    public final LinearLayout rootView;
    public final ImageView ivHideCount;
    public final LinearLayout lyBoxBottom;
    public final LinearLayout lyCoins;
    public final FrameLayout lyCountMask;
    public final LinearLayout lyCountPanel;
    public final LinearLayout lyCurrentCount;
    public final LinearLayout lyEmptyUserTip;
    public final LinearLayout lyGiftBottom;
    public final LinearLayout lyGiftCount;
    public final LinearLayout lyHistory;
    public final LinearLayout lyTopBanner;
    public final RecyclerView rvUser;
    public final TabLayout tabLayout;
    public final TextView tvAll;
    public final TextView tvCoins;
    /**
     * tvCount1 to tvCount4 are four separate TextViews from ids tv_count1 to tv_count4, with no
     * array behind them.
     */
    public final TextView tvCount1;
    public final TextView tvCount2;
    public final TextView tvCount3;
    public final TextView tvCount4;
    public final TextView tvCurrentCount;
    public final TextView tvGiftSend;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;
    /** The same view as lyCountPanel (other callers use this name). */
    public final LinearLayout countPanel;
    /** The same view as tvAll (other callers use this name). */
    public final TextView tvSelectAll;
    /** The same view as tvCoins, the gold balance (other callers use this name). */
    public final TextView tvBalance;
    /** The open-box button in lyBoxBottom. */
    public final TextView tvBoxOpen;

    /**
     * Besides storing the 24 arguments, the constructor sets the last four fields itself. Three
     * alias parameters, and one comes from a new lookup, so each alias pair always points at one
     * view.
     */
    public GiftUserBinding(LinearLayout rootView, ImageView ivHideCount, LinearLayout lyBoxBottom, LinearLayout lyCoins, FrameLayout lyCountMask, LinearLayout lyCountPanel, LinearLayout lyCurrentCount, LinearLayout lyEmptyUserTip, LinearLayout lyGiftBottom, LinearLayout lyGiftCount, LinearLayout lyHistory, LinearLayout lyTopBanner, RecyclerView rvUser, TabLayout tabLayout, TextView tvAll, TextView tvCoins, TextView tvCount1, TextView tvCount2, TextView tvCount3, TextView tvCount4, TextView tvCurrentCount, TextView tvGiftSend, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivHideCount = ivHideCount;
        this.lyBoxBottom = lyBoxBottom;
        this.lyCoins = lyCoins;
        this.lyCountMask = lyCountMask;
        this.lyCountPanel = lyCountPanel;
        this.lyCurrentCount = lyCurrentCount;
        this.lyEmptyUserTip = lyEmptyUserTip;
        this.lyGiftBottom = lyGiftBottom;
        this.lyGiftCount = lyGiftCount;
        this.lyHistory = lyHistory;
        this.lyTopBanner = lyTopBanner;
        this.rvUser = rvUser;
        this.tabLayout = tabLayout;
        this.tvAll = tvAll;
        this.tvCoins = tvCoins;
        this.tvCount1 = tvCount1;
        this.tvCount2 = tvCount2;
        this.tvCount3 = tvCount3;
        this.tvCount4 = tvCount4;
        this.tvCurrentCount = tvCurrentCount;
        this.tvGiftSend = tvGiftSend;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
        this.countPanel = lyCountPanel;
        this.tvSelectAll = tvAll;
        this.tvBalance = tvCoins;
        // tvBoxOpen is not a constructor parameter. It is found by id tv_box_open anywhere under
        // rootView and stays null if the layout has no such id.
        this.tvBoxOpen = rootView.findViewById(R.id.tv_box_open);
    }

    public static GiftUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only lends layout params to the inflated root. The root is added to parent afterwards
     * when attachToParent is true, which then needs a non-null parent.
     */
    public static GiftUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_gift_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout or the cast throws. Unlike the settings and home header
     * bindings, no lookup here is checked, so a missing id leaves that field null instead of
     * failing early.
     */
    public static GiftUserBinding bind(View root) {
        return new GiftUserBinding((LinearLayout) root,
                root.findViewById(R.id.iv_hide_count),
                root.findViewById(R.id.ly_box_bottom),
                root.findViewById(R.id.ly_coins),
                root.findViewById(R.id.ly_count_mask),
                root.findViewById(R.id.ly_count_panel),
                root.findViewById(R.id.ly_current_count),
                root.findViewById(R.id.ly_empty_user_tip),
                root.findViewById(R.id.ly_gift_bottom),
                root.findViewById(R.id.ly_gift_count),
                root.findViewById(R.id.ly_history),
                root.findViewById(R.id.ly_top_banner),
                root.findViewById(R.id.rv_user),
                root.findViewById(R.id.tab_layout),
                root.findViewById(R.id.tv_all),
                root.findViewById(R.id.tv_coins),
                root.findViewById(R.id.tv_count1),
                root.findViewById(R.id.tv_count2),
                root.findViewById(R.id.tv_count3),
                root.findViewById(R.id.tv_count4),
                root.findViewById(R.id.tv_current_count),
                root.findViewById(R.id.tv_gift_send),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.view_pager));
    }

    /**
     * Typed accessor for the same root that getView returns.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
