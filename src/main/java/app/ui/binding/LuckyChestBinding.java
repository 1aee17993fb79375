/*
 * Wraps the views of the dialog_lucky_chest layout: a LinearLayout root holding image views,
 * several gift and key containers, a loading FrameLayout and text labels, some of them
 * StrokeTextView. Either inflate overload loads the layout and defers to bind, which fills the
 * fields through a single constructor call. Both getRoot and getView return the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.common.base.ViewProvider;
import com.prilevio.app.R;
import com.yzion.widgetlib.StrokeTextView;

/**
 * Views of LuckyChestBinding (layout dialog_lucky_chest).
 */
public final class LuckyChestBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final ImageView ivBoxLogo;
    public final ImageView ivInfo;
    public final ImageView gift;
    public final LinearLayout lyBoxGift1;
    public final LinearLayout lyBoxGift2;
    public final LinearLayout lyCoins;
    public final FrameLayout lyLoading;
    public final LinearLayout lyOpenKey1;
    public final LinearLayout lyOpenKey10;
    public final TextView tvBoxName;
    public final StrokeTextView tvBoxTitle;
    public final StrokeTextView tvHistory;
    public final TextView tvCoinBalance;
    public final StrokeTextView tvRule;
    public final StrokeTextView tvTopup;

    public LuckyChestBinding(LinearLayout rootView, ImageView ivBoxLogo, ImageView ivInfo, ImageView gift, LinearLayout lyBoxGift1, LinearLayout lyBoxGift2, LinearLayout lyCoins, FrameLayout lyLoading, LinearLayout lyOpenKey1, LinearLayout lyOpenKey10, TextView tvBoxName, StrokeTextView tvBoxTitle, StrokeTextView tvHistory, TextView tvCoinBalance, StrokeTextView tvRule, StrokeTextView tvTopup) {
        this.rootView = rootView;
        this.ivBoxLogo = ivBoxLogo;
        this.ivInfo = ivInfo;
        this.gift = gift;
        this.lyBoxGift1 = lyBoxGift1;
        this.lyBoxGift2 = lyBoxGift2;
        this.lyCoins = lyCoins;
        this.lyLoading = lyLoading;
        this.lyOpenKey1 = lyOpenKey1;
        this.lyOpenKey10 = lyOpenKey10;
        this.tvBoxName = tvBoxName;
        this.tvBoxTitle = tvBoxTitle;
        this.tvHistory = tvHistory;
        this.tvCoinBalance = tvCoinBalance;
        this.tvRule = tvRule;
        this.tvTopup = tvTopup;
    }

    /**
     * With a null parent, the root's layout_ attributes do not become LayoutParams until some
     * container adds the view with its own.
     */
    public static LuckyChestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LuckyChestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams for the root. Attaching happens in
        // the addView call below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_lucky_chest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LuckyChestBinding bind(View root) {
        // Each lookup result goes to the constructor parameter in the same position, so the order
        // of this list alone decides which field holds which view. Because findViewById is
        // generic, each result is cast to its parameter's type, and a type mismatch throws
        // ClassCastException. No lookup is checked for null.
        return new LuckyChestBinding((LinearLayout) root,
                root.findViewById(R.id.btn_buy_1k),
                root.findViewById(R.id.btn_buy_41k),
                root.findViewById(R.id.btn_buy_500),
                root.findViewById(R.id.gift_container1),
                root.findViewById(R.id.gift_container12),
                root.findViewById(R.id.gift_container_bottom),
                root.findViewById(R.id.fl_spin_container),
                root.findViewById(R.id.gift_container13),
                root.findViewById(R.id.gift_container14),
                root.findViewById(R.id.tv_box_title),
                root.findViewById(R.id.tv_coin_balance),
                root.findViewById(R.id.tv_history),
                root.findViewById(R.id.tv_box_name),
                root.findViewById(R.id.tv_rule),
                root.findViewById(R.id.tv_topup));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This returns the same object as getRoot, typed as View for ViewProvider callers.
     */
    @Override
    public View getView() {
        return rootView;
    }
}
