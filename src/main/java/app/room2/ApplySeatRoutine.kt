package app.room2

import kotlinx.coroutines.delay

internal suspend fun RoomVideoFragment.applySeatRoutine(atUserId: Int?) {
    // Waits 2 seconds before loading the video for atUserId.
    delay(2000)
    load_video(atUserId)
}
