/*
 * Loads the room for an invitation card and then its creator's details, writing each into a holder
 * owned by the caller so a later step can read them.
 */
package app.gift

import app.api.UserApi
import com.prilevio.common.net.bean.RoomDetailBean
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomCardInvitationLoader(
    private val resultHolder: Ref.ObjectRef<RoomDetailBean?>,
    private val repository: ChatCardEventHandler,
    private val message: CustomInvitationCardMessage,
    private val creatorHolder: Ref.ObjectRef<Any?>,
) {

    suspend fun load() {

        resultHolder.element = repository.awaitConversation(message.room_id)

        // If no room is found, load returns here, and creatorHolder keeps whatever value it held
        // before.
        val resultOfRoomDetail = resultHolder.element ?: return

        // Suspends until the user-details request resumes the continuation through
        // ApiResultContinuation; cancelling the coroutine abandons the wait.
        creatorHolder.element = suspendCancellableCoroutine {
            UserApi.executeAsync(UserApi.getUserDetails(resultOfRoomDetail.creator),
                ApiResultContinuation(it, 11))
        }

    }

}
