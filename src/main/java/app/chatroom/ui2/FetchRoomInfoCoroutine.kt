/*
 * Suspends while the link for the room's id is requested; ShareLinkCallback holds the
 * continuation, so the caller waits until it is resumed or cancelled.
 */
package app.chatroom.ui2

import app.api.GiftApi
import app.api.RoomApi
import request.RequestLauncher
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun RoomShareFragment.fetchRoomInfo() = suspendCancellableCoroutine<Unit> { continuation ->
    RequestLauncher.launch(
        GiftApi.instance.request(
            RoomApi.getRoomLink(getRoomDetail().room_id),
            ShareLinkCallback(this, continuation)
        ), this
    )
}
