package app.room

import com.prilevio.app.R
import kotlinx.coroutines.CoroutineScope
import net.ellazo.ApiException
import kotlin.coroutines.Continuation
import util.JsonUtils
import util.ResourceUtils

/**
 * The room detail did not load (RoomEventHandler 23): a refusal of the server (the room is closed
 * or the user may not enter) ends the room screen; any other failure retries after a second.
 */
class LoadRoomErrorBlock(
    private val error: Throwable,
    private val room: RoomFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (error is ApiException) {
            RoomFragment.roomState?.leaveRoom()
            FinishActivityJob(room).run()
        } else {
            DelayedReconnectJob(error, room).run()
        }
    }
}

/** The local user left the family of this family room (RoomEventHandler 27): the room is left. */
class FamilySelfUserBlock(
    private val room: RoomFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        RoomFragment.roomState?.leaveRoom()
        FinishActivityRetryJob(room).run()
    }
}

/** A request of the room screen failed (RoomActionHandler 4): a toast says so while the screen lives. */
class ErrorToastCoroutine(
    private val room: RoomFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (room.isAdded) JsonUtils.showToast(ResourceUtils.getString(R.string.room_request_failed, null))
    }
}
