package app.room

import com.prilevio.app.ui.room.ChatRoomActivity
import kotlinx.coroutines.delay

/**
 * Delays briefly, then triggers the room [ChatRoomActivity]'s deferred UI
 * initialization.
 */
suspend fun ChatRoomInitCoroutine(activity: ChatRoomActivity) {
    // Waits 300 ms before building the view, so initialization runs after the pause.
    delay(300L)
    activity.initView()
}
