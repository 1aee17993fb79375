/*
 * Uploads the image at tribeName, saves the returned URL as the family avatar and loads it into
 * the header behind a non-cancelable loading dialog.
 */
package app.tribe

import anim.player.ImageCompressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun TribeDetailFragment.uploadFamilyAvatar() {
    showLoading()?.setCancelable(false)

    // The picked path (tribeName) must be set before this call, or it throws.
    val filePath = tribeName!!

    // A null URL from the upload callback skips the update, but the dialog is still hidden below.
    suspendCancellableCoroutine<String?> { continuation ->
        ImageCompressor.uploadFile(filePath) { continuation.resume(it) }
    }?.let { avatarUrl ->
        tribeDetail?.family_info?.family_avatar = avatarUrl

        withContext(Dispatchers.Main) {

            loadHeaderAvatar(
                picUrl = avatarUrl,
            )
        }
    }
    hideLoading()
}
