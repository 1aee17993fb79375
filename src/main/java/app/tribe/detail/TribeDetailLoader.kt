/*
 * Suspends while a share link is requested for the fragment's tribeDetail. Two ShareLinkCallback
 * instances, tagged 0 and 1, both hold the same continuation that resumes load.
 */
package app.tribe.detail

import kotlinx.coroutines.suspendCancellableCoroutine
import network.TribeRequests

class TribeDetailLoader(private val viewModel: TribeDetailFragment) {

    suspend fun load(): Any? {
        return suspendCancellableCoroutine<Any?> { continuation ->
            try {
                val detail = viewModel.tribeDetail
                TribeRequests.getShareLink(
                    detail,
                    ShareLinkCallback(viewModel, continuation, 0),
                    ShareLinkCallback(viewModel, continuation, 1)
                )
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }
}
