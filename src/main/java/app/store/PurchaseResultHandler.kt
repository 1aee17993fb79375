package app.store

import app.common.startup.MainFragment
import billing.PurchaseRecord
import com.android.billingclient.api.Purchase

/**
 * The answer of the main page's start-up purchase query (ActionDispatcher2 kind 23: kind 0 the "inapp" query,
 * kind 1 the "subs" query): each purchase the store still holds goes to the page's payment confirmation, as a PurchaseRecord.
 */
class PurchaseResultHandler(val fragment: MainFragment, val kind: Int) : (MutableList<Purchase>?) -> Unit {
    override fun invoke(purchases: MutableList<Purchase>?) {
        purchases?.forEach { fragment.handlePurchase(it as? PurchaseRecord ?: PurchaseRecord(it.originalJson, it.signature)) }
    }
}
