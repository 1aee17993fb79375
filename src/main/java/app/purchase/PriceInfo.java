package app.purchase;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * A store product as the wallet reads it (one entry of the fragment's productIds or
 * subscriptionIds): its id, its one-time price, its subscription offers (null for a one-time
 * product) and the store's ProductDetails it came from, which the purchase flow hands back.
 */
public final class PriceInfo {
    public final ProductDetails details;
    public final String productId;
    public final List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers;

    public PriceInfo(ProductDetails details) {
        this.details = details;
        this.productId = details.getProductId();
        this.subscriptionOffers = details.getSubscriptionOfferDetails();
    }

    /** The one-time price, or null when the product has none. */
    public PriceDetail getDetail() {
        ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
        return offer != null ? new PriceDetail(offer) : null;
    }

    /** The first subscription offer, or null for a one-time product. */
    public Offer offerDetails() {
        if (subscriptionOffers == null || subscriptionOffers.isEmpty()) {
            return null;
        }
        return new Offer(subscriptionOffers.get(0).getOfferToken());
    }

    /** A subscription offer as the purchase flow reads it: its token. */
    public static final class Offer {
        public final String offerToken;

        public Offer(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    /** The wallet's store products for a query's answer (null or empty gives an empty list). */
    public static List<PriceInfo> of(List<ProductDetails> list) {
        ArrayList<PriceInfo> infos = new ArrayList<>();
        if (list != null) {
            for (ProductDetails details : list) {
                infos.add(new PriceInfo(details));
            }
        }
        return infos;
    }
}
