package app.game;

import com.prilevio.common.net.bean.RechargeBean;

import app.purchase.PriceInfo;

/** The order request's answer of a recharge tap under the name RechargeItemClickListener uses: a {@link PurchaseRequestHandler}. */
public final class PlaceOrderCallback extends PurchaseRequestHandler {
    public PlaceOrderCallback(WalletFragment walletFragment, RechargeBean rechargeBean, PriceInfo priceInfo, int i) {
        super(walletFragment, rechargeBean, priceInfo, i);
    }
}
