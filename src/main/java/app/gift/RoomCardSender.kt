/*
 * Requests the room users for the card's room id and stores the value that ApiResultContinuation
 * resumes with in the caller's holder. It suspends until that value arrives, and cancelling the
 * coroutine abandons the wait.
 */
package app.gift

import app.api.RoomApi
import app.api.UserApi
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomCardSender(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val repository: ChatCardEventHandler,
    private val message: CustomRoomCardMessage,
) {

    suspend fun send() {

        resultHolder.element = suspendCancellableCoroutine {
            UserApi.executeAsync(
                RoomApi.getRoomUser(message.room_id, 1),
                ApiResultContinuation(it, 5)
            )
        }

    }

}
