package app.room

import kotlinx.coroutines.delay

/**
 * After 3 s, runs the reverse game animation if the media is paused.
 */
suspend fun DelayedShowCoroutine2(owner: RoomFragment) {
    // After 3 s, the animation reverses only if the media is still paused.
    delay(3000L)
    if (owner.mediaPaused) owner.reverseGameAnim()
}

/** The same body as a coroutine object, for RoomActionHandler 10 (Java) to launch. */
class DelayedShowCoroutine2(
    private val owner: RoomFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = DelayedShowCoroutine2(owner)
}
