/*
 * Sends a room card in three steps that run strictly one after another and are linked by two
 * ObjectRef holders. RoomCardLoader fills the room holder, and RoomCardSender fills the creator
 * holder from a room-user request. RoomCardSender2 then reads both holders on the main dispatcher
 * and delivers the card through the callback.
 */
package app.gift

import com.prilevio.common.net.bean.RoomDetailBean
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRoomCardMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class RoomCardMessageSender(
    private val scope: CoroutineScope,
    private val roomHolder: Ref.ObjectRef<RoomDetailBean?>,
    private val repository: ChatCardEventHandler,
    private val message: CustomRoomCardMessage,
    private val creatorHolder: Ref.ObjectRef<Any?>,
    private val callback: CommonUIKitEventProxy.Callback<*>,
) {

    suspend fun send() {

        scope.async {
            RoomCardLoader(roomHolder, repository, message).load()
        }.await()

        // This step starts only after the room lookup finishes. It uses the card's room id rather
        // than the loaded room, so it runs even when the room is null.
        scope.async {
            RoomCardSender(creatorHolder, repository, message).send()
        }.await()

        withContext(Dispatchers.Main) {
            RoomCardSender2(roomHolder,
                message, creatorHolder, callback).send()
        }

    }

}
