/*
 * Inflates fragment_wallet_tabs and keeps its root, the coin and diamond rows with their balance
 * texts, and the tab strip over its pager. Each child is looked up directly in the inflated tree
 * without a null check, so an id the layout lacks leaves that field null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.common.base.ViewProvider;
import com.google.android.material.tabs.TabLayout;
import com.prilevio.app.R;

/** The wallet with coin and diamond tabs (app.game.WalletFragment2): the two balances, each tappable, over the tab pager. */
public final class WalletBinding implements ViewProvider {
    public final LinearLayout root;
    public final LinearLayout lyCoin;
    public final LinearLayout lyZs;
    public final TextView goldText;
    public final TextView diamondText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public WalletBinding(LinearLayout root, LinearLayout lyCoin, LinearLayout lyZs, TextView goldText, TextView diamondText,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.lyCoin = lyCoin;
        this.lyZs = lyZs;
        this.goldText = goldText;
        this.diamondText = diamondText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static WalletBinding inflate(LayoutInflater inflater) {
        // The view is inflated without a parent and is not attached, so the caller adds it to a
        // container, and the root's layout_ attributes take effect only then.
        View root = inflater.inflate(R.layout.fragment_wallet_tabs, null, false);
        // The root must be a LinearLayout. Each findViewById result is typed by the matching
        // constructor parameter, so a view of the wrong class fails with a ClassCastException
        // here.
        return new WalletBinding((LinearLayout) root, root.findViewById(R.id.lyCoin), root.findViewById(R.id.lyZs),
                root.findViewById(R.id.goldText), root.findViewById(R.id.diamondText), root.findViewById(R.id.tabLayout),
                root.findViewById(R.id.viewPager));
    }

    @Override
    public View getView() {
        return root;
    }
}
