package billing

/** Play Billing's result of one call (response code, debug message). */
typealias BillingOutcome = com.android.billingclient.api.BillingResult
