package anim.player

import kotlinx.coroutines.CompletableDeferred
import util.Logger2

class QueryProductDetailsAction(
    private val billingClient: BillingManager,
    private val productList: ArrayList<String>,
    private val callback: (MutableList<y2.j_2>?) -> Unit
) {

    /**
     * Suspends until the billing listener completes the deferred, then hands the product details
     * to the callback; a null list from the result is passed on as null.
     */
    suspend operator fun invoke() {
        val client = billingClient.getBillingClient()
        val paramsBuilder = ub.b_2(13)
        paramsBuilder.j(productList)
        // An unset product list fails here, before any request reaches the client.
        if (paramsBuilder.c == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = k7.j_2(paramsBuilder)
        val deferred = CompletableDeferred<y2.l>()
        // Listener that completes the deferred with the query result
        val listener = ub.b_2(12)
        listener.c = deferred
        client.f(params, listener)
        // Suspends until the listener completes the deferred; nothing bounds this wait.
        val productDetailsResult = deferred.await()
        Logger2.log("billingResult:${productDetailsResult.a}|productDetails:${productDetailsResult.b?.map { it.c }}")
        callback(productDetailsResult.b?.toMutableList())
    }

}
