package app.room

import app.api.MicApi
import app.api.RoomApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The confirm step of the seat-user picker (ClickDispatcher kind 6 runs it on Dispatchers.IO behind a
 * loading dialog): invites each selected user to the picker's seat, then hides the dialog and closes the picker.
 */
fun UserSelectSubmitTask(fragment: UserSelectFragment): suspend CoroutineScope.() -> Unit = {
    for (userId in fragment.selectedIds.toList()) {
        RoomApi.execute(MicApi.instance.inviteMic(fragment.roomId, userId, fragment.seatNum), null)
    }
    withContext(Dispatchers.Main) {
        fragment.hideLoading()
        fragment.onBackPressed()
    }
}
