/*
 * Binds the fragment_relation_tabs layout: three parallel sets of views, one per relation tab,
 * each with a container, icon, label, highlight and indicator, plus a ViewPager2 for the pages.
 * The inflate overloads load the layout and call bind, which looks up all seventeen children once
 * and passes them positionally to the constructor. getRoot and getView both return the
 * LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.prilevio.app.R;

/**
 * Views of MainBinding (layout fragment_relation_tabs).
 */
public final class MainBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * The fields run in three groups of three: the containers first, then the icons, labels,
     * highlights and indicators, each ordered bestie, couple, friend. The constructor and bind use
     * the same order.
     */
    public final LinearLayout lyBesite;
    public final LinearLayout lyCouple;
    public final LinearLayout lyCloseFriend;
    public final ImageView ivRlBestie;
    public final ImageView ivRlCouple;
    public final ImageView ivRlFriend;
    public final TextView tvBestie;
    public final TextView tvCouple;
    public final TextView tvFriend;
    public final ImageView ivBestieHighlight;
    public final ImageView ivCoupleHighlight;
    public final ImageView ivFriendHighlight;
    public final ImageView ivBestieIndicator;
    public final ImageView ivCoupleIndicator;
    public final ImageView ivFriendIndicator;
    /**
     * A ViewPager2, not the older ViewPager, so callers page it with ViewPager2 adapters and
     * callbacks.
     */
    public final ViewPager2 viewPager;

    public MainBinding(LinearLayout rootView, LinearLayout lyBesite, LinearLayout lyCouple, LinearLayout lyCloseFriend, ImageView ivRlBestie, ImageView ivRlCouple, ImageView ivRlFriend, TextView tvBestie, TextView tvCouple, TextView tvFriend, ImageView ivBestieHighlight, ImageView ivCoupleHighlight, ImageView ivFriendHighlight, ImageView ivBestieIndicator, ImageView ivCoupleIndicator, ImageView ivFriendIndicator, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.lyBesite = lyBesite;
        this.lyCouple = lyCouple;
        this.lyCloseFriend = lyCloseFriend;
        this.ivRlBestie = ivRlBestie;
        this.ivRlCouple = ivRlCouple;
        this.ivRlFriend = ivRlFriend;
        this.tvBestie = tvBestie;
        this.tvCouple = tvCouple;
        this.tvFriend = tvFriend;
        this.ivBestieHighlight = ivBestieHighlight;
        this.ivCoupleHighlight = ivCoupleHighlight;
        this.ivFriendHighlight = ivFriendHighlight;
        this.ivBestieIndicator = ivBestieIndicator;
        this.ivCoupleIndicator = ivCoupleIndicator;
        this.ivFriendIndicator = ivFriendIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Inflates without a parent, so the root's size attributes only take effect once a caller adds
     * the view to a container.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and the parent is used only for LayoutParams.
        // When attachToParent is true, the explicit addView attaches the view and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_relation_tabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MainBinding bind(View root) {
        // The lookups follow constructor order one to one. A missing id yields a null field rather
        // than an exception, and a root that is not a LinearLayout fails the cast with
        // ClassCastException.
        return new MainBinding((LinearLayout) root,
                root.findViewById(R.id.ly_besite),
                root.findViewById(R.id.ly_couple),
                root.findViewById(R.id.ly_close_friend),
                root.findViewById(R.id.iv_rl_bestie),
                root.findViewById(R.id.iv_rl_couple),
                root.findViewById(R.id.iv_rl_friend),
                root.findViewById(R.id.tv_bestie),
                root.findViewById(R.id.tv_couple),
                root.findViewById(R.id.tv_friend),
                root.findViewById(R.id.iv_bestie_highlight),
                root.findViewById(R.id.iv_couple_highlight),
                root.findViewById(R.id.iv_friend_highlight),
                root.findViewById(R.id.iv_bestie_indicator),
                root.findViewById(R.id.iv_couple_indicator),
                root.findViewById(R.id.iv_friend_indicator),
                root.findViewById(R.id.view_pager));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
