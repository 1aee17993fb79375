package billing

/** One pricing phase of a Play Billing subscription offer. */
typealias PricingPhase = com.android.billingclient.api.ProductDetails.PricingPhase
