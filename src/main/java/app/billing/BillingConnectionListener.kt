package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Play Billing connection listener built from lambdas: [onDisconnected] when the service
 * connection drops, [onConnected] once setup finished OK, [onFailed] with the response code of a
 * failed setup.
 */
class BillingConnectionListener(
    private val onDisconnected: () -> Unit,
    private val onConnected: () -> Unit,
    private val onFailed: (Int) -> Unit,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            onConnected()
        } else {
            onFailed(billingResult.responseCode)
        }
    }

    override fun onBillingServiceDisconnected() {
        onDisconnected()
    }
}
