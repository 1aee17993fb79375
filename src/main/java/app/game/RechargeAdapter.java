package app.game;

import com.prilevio.app.R;

/**
 * The wallet's local recharge tiers (WalletFragment's third list): DiamondRechargeProvider on the item_recharge layout,
 * under the name WalletFragment casts to (RechargeItemClickListener casts the same adapter to DiamondRechargeProvider).
 */
public final class RechargeAdapter extends DiamondRechargeProvider {

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }
}
