package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.game.WalletFragment;
import util.Logger2;

/**
 * Store acknowledgement answers; kind 4: a wallet purchase the server has confirmed (owner = the
 * WalletFragment): the result is logged, the loading dialog closes and the balance is shown again.
 */
public final class AckCallback implements AcknowledgePurchaseResponseListener {
    public final int kind;
    public final Object owner;
    public final Purchase purchase;

    public AckCallback(int kind, Object owner, Purchase purchase) {
        this.kind = kind;
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Logger2.debug("orderId:" + purchase.getOrderId() + "|acknowledge:" + billingResult.getResponseCode());
        WalletFragment fragment = (WalletFragment) owner;
        fragment.hideLoading();
        fragment.refreshBalance();
    }
}
