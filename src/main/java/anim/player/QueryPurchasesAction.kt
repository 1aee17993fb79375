package anim.player

import analytics.config.PurchaseQueryTask
import analytics.config.TimeoutFallbackTask
import android.text.TextUtils
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzbw
import kotlinx.coroutines.CompletableDeferred
import util.Logger2

class QueryPurchasesAction(
    private val billingClient: BillingManager,
    private val productType: String?,
    private val callback: (MutableList<y2.m_2>?) -> Unit,
) {

    suspend operator fun invoke() {
        val client = billingClient.getBillingClient()
        // A null product type throws before any listener is created.
        val type = productType ?: throw IllegalArgumentException("Product type must be set")
        val deferred = CompletableDeferred<y2.n_2>()
        val listener = k7.j_2(24)
        listener.c = deferred
        // Failures are reported to the listener right away
        if (!client.d()) {
            val result = y2.z_2.k
            client.x(2, 9, result)
            listener.l(result, zzbw.zzl())
        } else if (TextUtils.isEmpty(type)) {
            zze.zzl("BillingClient", "Please provide a valid product type.")
            val result = y2.z_2.f
            client.x(50, 9, result)
            listener.l(result, zzbw.zzl())
        } else if (y2.a_2.h(
                PurchaseQueryTask(client, type, listener, 3),
                30000L,
                TimeoutFallbackTask(client, listener, 10, false),
                client.v(),
                client.k()
            ) == null
        ) {
            val result = client.i()
            client.x(25, 9, result)
            listener.l(result, zzbw.zzl())
        }
        // Suspends until the query task, the timeout fallback or one of the failure branches
        // completes the deferred.
        val purchasesResult = deferred.await()
        Logger2.log("billingResult:${purchasesResult.a}|purchasesList:${purchasesResult.b.map { it.a() }}")
        callback(purchasesResult.b.toMutableList())
    }

}
