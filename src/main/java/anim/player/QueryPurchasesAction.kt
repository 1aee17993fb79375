package anim.player

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import util.Logger2

class QueryPurchasesAction(
    private val billingClient: BillingManager,
    private val productType: String?,
    private val callback: (MutableList<Purchase>?) -> Unit,
) {

    suspend operator fun invoke() {
        val client = billingClient.getBillingClient()
        // A null product type throws before any listener is created.
        val type = productType ?: throw IllegalArgumentException("Product type must be set")
        val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
        val listener = PurchasesResponseListener { result, purchases -> deferred.complete(result to purchases) }
        // Failures (client not ready, empty type) are answered to the listener by the client.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), listener)
        // Suspends until the client answers the listener.
        val purchasesResult = deferred.await()
        Logger2.log("billingResult:${purchasesResult.first}|purchasesList:${purchasesResult.second.map { it.orderId }}")
        callback(purchasesResult.second.toMutableList())
    }

    /** The same query under the name its callers use. */
    suspend fun run() = invoke()

    companion object {
        /** The query as a coroutine body, for CoroutineLauncher.launch. */
        @JvmStatic
        fun block(billingClient: BillingManager, productType: String?, callback: Function1<Any?, Any?>): suspend CoroutineScope.() -> Unit = {
            QueryPurchasesAction(billingClient, productType) { callback.invoke(it) }()
        }
    }
}
