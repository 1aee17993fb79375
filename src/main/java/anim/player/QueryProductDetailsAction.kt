/*
 * Runs a Play Billing product-details query as one suspending call. invoke builds the query
 * parameters from the product list and gives the client a listener that completes a deferred. It
 * then suspends until the deferred holds the result and product-details pair, logs it, and passes
 * the details list to the callback. The companion's block wraps the same steps in a coroutine body
 * that forwards the list to an untyped Function1 callback.
 */
package anim.player

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import util.Logger2

class QueryProductDetailsAction(
    private val billingClient: BillingManager,
    private val productList: List<QueryProductDetailsParams.Product>,
    private val callback: (MutableList<ProductDetails>?) -> Unit
) {

    suspend operator fun invoke() {
        val client = billingClient.getBillingClient()
        val paramsBuilder = QueryProductDetailsParams.newBuilder()
        // An empty list is rejected with IllegalArgumentException before any query is sent,
        // although the billing client has already been fetched by then.
        if (productList.isEmpty()) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        paramsBuilder.setProductList(productList)
        val params = paramsBuilder.build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>?>>()
        // Listener that completes the deferred with the query result
        val listener = ProductDetailsResponseListener { result, details -> deferred.complete(result to details) }
        client.queryProductDetailsAsync(params, listener)
        // Suspends until the listener completes the deferred, so this coroutine waits for the
        // client's answer.
        val productDetailsResult = deferred.await()
        Logger2.log("billingResult:${productDetailsResult.first}|productDetails:${productDetailsResult.second?.map { it.productId }}")
        // Only the list reaches the callback, as a new mutable list or as null when the client
        // answered with no list. The BillingResult is only logged, so the callback cannot see the
        // response code.
        callback(productDetailsResult.second?.toMutableList())
    }

    companion object {
        /** The query as a coroutine body, for CoroutineLauncher.launch. */
        @JvmStatic
        fun block(
            billingClient: BillingManager,
            productList: List<QueryProductDetailsParams.Product>,
            callback: Function1<Any?, Any?>
        ): suspend CoroutineScope.() -> Unit = {
            QueryProductDetailsAction(billingClient, productList) { callback.invoke(it) }()
        }
    }
}
