/*
 * Asks four app-store referrer sources at once and returns the newest result. Each lookup runs as
 * an async child of the caller's scope on the IO dispatcher. All four are awaited before choosing,
 * so the call lasts as long as the slowest source. Null results are dropped, and if every source
 * gives null the method returns null.
 */
package app.referrer

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import model.ReferrerDetails

class ReferrerCollector(private val context: Context) {
    suspend fun collect(scope: CoroutineScope): ReferrerDetails? {
        val atHuaweiMobile = scope.async {
            withContext(Dispatchers.IO) {
                getHuaweiMobileServicesReferrerDetails(context)
            }
        }
        val huawei = scope.async {
            withContext(Dispatchers.IO) {
                getHuaweiReferrerDetails(context)
            }
        }
        val md = scope.async {
            withContext(Dispatchers.IO) {
                SamsungReferrerFetcher(context).fetch()
            }
        }
        val md2 = scope.async {
            withContext(Dispatchers.IO) {
                getMsGlobalMarketplaceReferrerDetails(context)
            }
        }

        // The list keeps a fixed source order, which matters for ties in the selection below.
        val results = listOf(
            atHuaweiMobile.await(),
            huawei.await(),
            md.await(),
            md2.await()
        )
        // maxByOrNull keeps the first element with the largest timestamp, so if the Huawei mobile
        // services and Samsung results both carry timestamp 500, the Huawei one wins.
        return results.filterNotNull().maxByOrNull { it.timestamp }
    }
}
