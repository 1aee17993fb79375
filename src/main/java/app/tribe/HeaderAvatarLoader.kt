/*
 * Shows picUrl in the header image, then returns what fetchTribeInfo gives for the getFullUrl form
 * of picUrl.
 */
package app.tribe

import app.gift.RoomBinder
import anim.player.ImageCompressor

internal suspend fun TribeDetailFragment.loadHeaderAvatar(
    picUrl: String,
): Boolean {
    RoomBinder.bindFamilyAvatar(
        binding.ivHeader,
        null,
        picUrl,
        null
    )
    return TribeDetailFragment.fetchTribeInfo(this, ImageCompressor.getFullUrl(picUrl))
}
