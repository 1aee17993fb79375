package app.chatroom.ui2

import app.api.GameApi
import app.api.RoomApi
import com.prilevio.app.R
import kotlinx.coroutines.suspendCancellableCoroutine
import request.RequestLauncher as RequestHelper
import app.room.RoomUpdateCallback
import util.JsonUtils
import util.Logger2
import util.ResourceUtils

/** Sends the edited board text, waits for the request callback, then confirms and closes the dialog. */
suspend fun updateRoomBoard2(fragment: EditContentDialog) {
    val content = fragment.content
    // Suspends until RoomUpdateCallback resumes the continuation; if the request never calls back,
    // the message and dismiss below never run.
    suspendCancellableCoroutine<Any?> { continuation ->
        Logger2.debug("updateRoomBoard:" + content)
        RequestHelper.bindLifecycle(
            GameApi.instance.executeAsync(
                RoomApi.updateRoom(fragment.roomId, 9, content ?: ""),
                RoomUpdateCallback(content, continuation, 3)
            ), fragment
        )
    }
    JsonUtils.showMessage(ResourceUtils.getString(R.string.s_保存成功_n_I_0, null))
    fragment.dismiss()
}

/** Runs [updateRoomBoard2] as the body of a launched coroutine; [completion] is not used. */
class UpdateRoomBoardCoroutine(
    private val fragment: EditContentDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = updateRoomBoard2(fragment)
}
