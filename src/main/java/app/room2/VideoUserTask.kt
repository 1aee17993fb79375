package app.room2

import app.api.UserApi
import app.level.ActionDispatcher
import app.room.RoomFragment
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.UserBean
import kotlinx.coroutines.CoroutineScope
import net.ellazo.ResponseCallbacks
import request.RequestLauncher
import kotlin.coroutines.Continuation

/**
 * Loads the user playing the room's video ([userId]) and shows them in the stage header; a failed
 * load is retried after 2 s (ActionDispatcher 8, ApplySeatRoutine).
 */
internal fun RoomVideoFragment.videoPlayUserRoutine(userId: Int?) {
    if (userId == null || userId == 0) {
        user = null
        updateHeader()
        return
    }
    RequestLauncher.launch(UserApi.request(UserApi.getUserDetails(userId)) { callbacks: ResponseCallbacks ->
        callbacks.onSuccess = { response: Any? ->
            user = (response as? ApiResponse<*>)?.data as? UserBean
            if (isAdded) updateHeader()
            Unit
        }
        callbacks.onError = ActionDispatcher(8, this, userId)
        Unit
    }, this)
}

/** Runs [videoPlayUserRoutine] as the body of a launched coroutine; [completion] is not used. */
class VideoPlayUserTask(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    private val userId: Int?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = fragment.videoPlayUserRoutine(userId)
}

/** Loads the video host of the room the same way (fetchVideoUser). */
class VideoUserTask(
    private val fragment: RoomVideoFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) =
        fragment.videoPlayUserRoutine(RoomFragment.roomState?.roomDetail?.video_host)
}
