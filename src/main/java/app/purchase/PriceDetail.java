package app.purchase;

import com.android.billingclient.api.ProductDetails;

/** The one-time price of a store product as the wallet shows it. */
public final class PriceDetail {
    /** The formatted price, e.g. "US$0.99". */
    public final String price;

    public PriceDetail(ProductDetails.OneTimePurchaseOfferDetails details) {
        this.price = details.getFormattedPrice();
    }
}
