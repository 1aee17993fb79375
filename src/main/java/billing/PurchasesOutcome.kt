package billing

/** billing-ktx's PurchasesResult: the billing result and the purchases of queryPurchasesAsync. */
typealias PurchasesOutcome = com.android.billingclient.api.PurchasesResult
