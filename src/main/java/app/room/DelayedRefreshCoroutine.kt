package app.room

import kotlinx.coroutines.delay

suspend fun RoomFragment.delayedRefresh() {
    // Waits five seconds before refreshing the vote PK state; cancelling the calling scope skips
    // the update.
    delay(5000)
    updateVotePk()
}

/** [delayedRefresh] as a coroutine object, for RoomActionHandler 19 (Java) to launch. */
class DelayedRefreshCoroutine(
    private val owner: RoomFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = owner.delayedRefresh()
}
