/*
 * Waits three seconds, then restarts the owner's game animation only if its media is still paused
 * when the delay ends; the two-argument constructor ignores the continuation.
 */
package app.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshTask(
    private val owner: RoomFragment
) : suspend (CoroutineScope) -> Unit {

    /** The form RoomActionHandler 7 (Java) builds it in. */
    constructor(owner: RoomFragment, completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        if (owner.mediaPaused) {
            owner.startGameAnim()
        }
    }

}
