package callbacks;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

import app.purchase.PriceInfo;
import kotlin.jvm.functions.Function1;
import util.Logger2;

/**
 * Store query answers; kind 5: the wallet's product details query (owner = the WalletFragment):
 * the products found are handed to the caller's block as the wallet's PriceInfo list (empty when
 * the store has none).
 */
public final class ProductCallback implements ProductDetailsResponseListener {
    public final int kind;
    public final Object owner;
    public final Function1 block;

    public ProductCallback(int kind, Object owner, Function1 block) {
        this.kind = kind;
        this.owner = owner;
        this.block = block;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        Logger2.log("billingResult:" + billingResult + "|productDetails:" + productDetailsList);
        block.invoke(PriceInfo.of(productDetailsList));
    }
}
