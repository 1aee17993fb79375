package app.game;

import android.view.View;
import app.ui.binding.WalletBinding;

/** A tap on one of WalletFragment2's two balances (index 0 coins, 1 diamonds): shows that balance's tab. */
public final class WalletClickListener implements View.OnClickListener {
    public final WalletFragment2 fragment;
    public final int index;

    public WalletClickListener(WalletFragment2 fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ((WalletBinding) fragment.getBinding()).viewPager.setCurrentItem(index);
    }
}
