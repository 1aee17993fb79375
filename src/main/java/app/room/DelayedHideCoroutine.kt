package app.room

import kotlinx.coroutines.delay

/**
 * After 3 s, if the media is paused, restores the room to the alternate open
 * state.
 */
suspend fun DelayedHideCoroutine(owner: RoomFragment) {
    // The paused check runs only after the delay, so resuming within 3 s cancels the change.
    delay(3000L)
    if (owner.mediaPaused) owner.startGameAnimAlt()
}
