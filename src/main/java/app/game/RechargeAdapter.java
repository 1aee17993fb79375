package app.game;

import adapter.BaseListAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilevio.app.R;

/**
 * The wallet's local recharge tiers (WalletFragment's third list): each row is bound by
 * DiamondRechargeProvider on the item_recharge layout.
 */
public final class RechargeAdapter extends BaseListAdapter {
    private final DiamondRechargeProvider rows = new DiamondRechargeProvider(R.layout.item_recharge);

    public RechargeAdapter() {
        super(R.layout.item_recharge);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        rows.convert(holder, item);
    }
}
