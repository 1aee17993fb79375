package pricing

/** The pricing phases of a Play Billing subscription offer. */
typealias PricingPhaseList = com.android.billingclient.api.ProductDetails.PricingPhases
