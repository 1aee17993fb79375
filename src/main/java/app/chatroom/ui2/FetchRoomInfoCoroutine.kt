package app.chatroom.ui2

import app.api.GiftApi
import app.api.RoomApi
import app.request.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches the share link for the current room; ShareLinkCallback must resume the continuation.
 */
suspend fun RoomShareDialog.fetchRoomInfo() = suspendCancellableCoroutine<Unit> { continuation ->
    GiftApi.request(
        RoomApi.getRoomLink(getRoomDetail().room_id),
        ShareLinkCallback(this, continuation)
    ).launch(this)
}
