// Stand-in for ProductDetailsResult of Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx;
// the billing library itself is a stand-in here, stubs/play-billing): the answer of a product-details query, as the
// suspend queryProductDetails hands it back.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetailsResult {
    private final BillingResult billingResult;
    private final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}
