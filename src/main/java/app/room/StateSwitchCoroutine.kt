package app.room

import kotlinx.coroutines.delay

/**
 * Delays briefly, then runs the animation branch matching the [owner]'s
 * [RoomFragment.animState].
 */
suspend fun StateSwitchCoroutine(owner: RoomFragment) {
    delay(1000L)
    // Any animState other than 0, 1 or 2 does nothing after the delay.
    when (owner.animState) {
        0 -> owner.startGameAnim()
        1 -> owner.reverseGameAnim()
        2 -> owner.startGameAnimAlt()
    }
}
