// Stand-in for Google Play Billing (com.android.billingclient:billing; the library is served, but the Play Store it
// talks to is not here, so a test could never control it): a listener of the billing API.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
