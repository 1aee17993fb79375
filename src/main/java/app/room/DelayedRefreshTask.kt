package app.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshTask(
    private val owner: RoomFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // After a 3 s wait, the game animation restarts only if media is still paused by then.
        delay(3000L)
        if (owner.mediaPaused) {
            owner.startGameAnim()
        }
    }

}
