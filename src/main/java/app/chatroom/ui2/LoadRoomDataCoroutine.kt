/*
 * Runs both loads strictly one after another: conversations first, then the room link.
 */
package app.chatroom.ui2

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun RoomShareFragment.loadRoomData() = coroutineScope {
    launch { loadConversations() }.join()
    launch { fetchRoomInfo() }.join()
}
