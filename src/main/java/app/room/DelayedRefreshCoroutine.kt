package app.room

import kotlinx.coroutines.delay

suspend fun RoomFragment.delayedRefresh() {
    // Waits five seconds before refreshing the vote PK state; cancelling the calling scope skips
    // the update.
    delay(5000)
    updateVotePk()
}
