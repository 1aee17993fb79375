/*
 * Creates a chat room from the create-room screen while a non-cancelable loading dialog is shown.
 * A roomName starting with "http" means a preset cover, so the room is created with avatarId; any
 * other value is taken as a local image path and passed to ImageCompressor.compress, and the
 * coroutine suspends until the callback supplies the cover URL.
 */
package app.room

import anim.player.ImageCompressor
import kotlinx.coroutines.suspendCancellableCoroutine
import util.Logger2
import kotlin.coroutines.resume

class CreateRoomTask(private val fragment: CreateRoomFragment, completion: kotlin.coroutines.Continuation<*>?) : app.chat.CoroutineBody() {
    /** The coroutine body ToolbarClickHandler launches on the fragment's lifecycle scope. */
    override suspend fun run() = commit(fragment)

    private val TAG = "createChatRoom"

    internal suspend fun commit(fragment: CreateRoomFragment) {
        fragment.showLoading()?.setCancelable(false)
        // roomName must be set before this runs; a null value throws here.
        if (fragment.roomName!!.startsWith("http")) {
            Logger2.log("$TAG->推荐图片:roomCoverId:${fragment.avatarId}")
            fragment.createRoom(null, fragment.avatarId)
        } else {
            Logger2.log("$TAG->自定义背景:roomCoverPath:${fragment.roomName}")
            val coverPath = fragment.roomName!!
            // Upload the custom cover first, then create the room with its URL.
            val coverUrl = suspendCancellableCoroutine<String?> { coroutine ->
                ImageCompressor.compress(coverPath) { url ->
                    coroutine.resume(url)
                }
            }
            // A null URL creates no room, but the loading dialog is still hidden below.
            if (coverUrl != null) {
                fragment.createRoom(coverUrl, null)
            }
        }
        fragment.hideLoading()
    }
}
