/*
 * Looks up the room named by a room card message through the repository and stores the result,
 * possibly null, in the caller's holder for a later step to read.
 */
package app.gift

import com.prilevio.common.net.bean.RoomDetailBean
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import kotlin.jvm.internal.Ref

class RoomCardLoader(
    private val resultHolder: Ref.ObjectRef<RoomDetailBean?>,
    private val repository: ChatCardEventHandler,
    private val message: CustomRoomCardMessage,
) {

    suspend fun load() {
        resultHolder.element = repository.awaitConversation(message.room_id)
    }

}
