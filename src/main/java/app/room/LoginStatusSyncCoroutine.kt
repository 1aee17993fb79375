package app.room

import app.parcel.CompanionFactory
import kotlinx.coroutines.delay

/**
 * After a short delay, turns local audio muting off when the logged-in user is
 * on a mic in the current room.
 */
suspend fun LoginStatusSyncCoroutine() {
    delay(500L)
    // Reads the shared room state once. A null state, with no active room, skips unmuting.
    val roomState = RoomFragment.roomState
    if (roomState != null) {
        // A missing login user passes a null id, so isUserOnMic decides that case.
        if (roomState.isUserOnMic(CompanionFactory.getLoginUser()?.id)) {
            // Re-reads roomState, so a state cleared meanwhile makes this a no-op.
            RoomFragment.roomState?.muteLocalAudio(false)
        }
    }
}

/** The same body as a coroutine object ([kind] is the launcher's id for it), for MusicPickerFragment. */
class LoginStatusSyncCoroutine(
    val kind: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = LoginStatusSyncCoroutine()
}
