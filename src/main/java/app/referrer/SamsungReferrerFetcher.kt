/*
 * Reads the Samsung Galaxy Store install referrer by turning the SDK's callback into a suspending
 * call. A CompletableDeferred is completed from the setup callback and awaited by fetch, which
 * carries the result back to the caller. The result is null when the SDK class is absent or setup
 * reports a code other than OK. It is also null when building or connecting the client throws, in
 * which case the exception is logged.
 */
package app.referrer

import android.content.Context

import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener

import com.obdarel.sdk.pri_mini.J0_2

import decoder.BitmapDecoderBase

import kotlinx.coroutines.CompletableDeferred

import model.ReferrerDetails

import logging.LogBuilder

class SamsungReferrerFetcher(private val context: Context) {
    suspend fun fetch(): ReferrerDetails? {
        J0_2.l()
        // The Samsung referrer SDK may be missing at runtime
        if (!LogBuilder.isClassAvailable("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")) {
            return null
        }
        return try {
            // Only the first complete call sets the value, and later calls return false without
            // changing it.
            val deferred = CompletableDeferred<ReferrerDetails?>()
            val installReferrerClient = InstallReferrerClient.newBuilder(context).build()
            installReferrerClient.startConnection(object : InstallReferrerStateListener {
                // A disconnect leaves the deferred untouched, so only the setup callback ends the
                // wait.
                override fun onInstallReferrerServiceDisconnected() {
                    // do nothing
                }

                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // The referrer is read only after an OK setup code and is tagged with
                            // the Galaxy Store source, so the collector can compare its timestamp
                            // with the other stores.
                            val response = installReferrerClient.installReferrer
                            deferred.complete(response.asReferrerDetails(ReferrerSource.SAMSUNG_GALAXY_STORE))
                        }

                        else -> {
                            deferred.complete(null)
                        }
                    }
                }
            })

            // Suspends until onInstallReferrerSetupFinished completes the deferred with either the
            // mapped details or null.
            deferred.await()
        } catch (e: Exception) {
            // Exceptions from building the client or starting the connection land here and become
            // a null result.
            BitmapDecoderBase.log("getSamsungGalaxyStoreReferrerDetails exception: ${e}")
            null
        }
    }
}
