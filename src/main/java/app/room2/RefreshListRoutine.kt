package app.room2

import kotlinx.coroutines.delay

/**
 * Fades the player out after a 2 second delay.
 */
internal suspend fun RoomVideoFragment.refreshListRoutine() {
    delay(2000)
    fadeOutPlayer()
}
