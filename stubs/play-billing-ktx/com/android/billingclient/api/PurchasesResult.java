// Stand-in for PurchasesResult of Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx;
// the billing library itself is a stand-in here, stubs/play-billing): the answer of a purchases query, as the
// suspend queryPurchasesAsync hands it back. The list is taken as List<?> because its Kotlin caller holds it untyped.
package com.android.billingclient.api;

import java.util.List;

public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List<?> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<?> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    @SuppressWarnings("unchecked")
    public List<Purchase> getPurchasesList() {
        return (List<Purchase>) purchasesList;
    }
}
