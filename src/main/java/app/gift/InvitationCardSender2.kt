/*
 * Sends an invitation card in two steps that share state through the two ObjectRef holders. First,
 * RoomCardInvitationLoader fills the room and creator holders on the given scope, and send waits
 * for it to finish. Then InvitationCardSender reads those holders on the main dispatcher and
 * delivers the card with the callback.
 */
package app.gift

import com.prilevio.common.net.bean.RoomDetailBean
import com.tencent.qcloud.tuikit.timcommon.CommonUIKitEventProxy
import com.tencent.qcloud.tuikit.tuichat.bean.CustomInvitationCardMessage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class InvitationCardSender2(
    private val scope: CoroutineScope,
    private val roomHolder: Ref.ObjectRef<RoomDetailBean?>,
    private val repository: ChatCardEventHandler,
    private val message: CustomInvitationCardMessage,
    private val creatorHolder: Ref.ObjectRef<Any?>,
    private val callback: CommonUIKitEventProxy.Callback<*>,
) {

    suspend fun send() {

        scope.async {
            RoomCardInvitationLoader(roomHolder,
                repository, message, creatorHolder).load()
        }.await()

        // This step starts only after the load has finished, so the holders are already filled, or
        // the room is left null, before the sender reads them.
        withContext(Dispatchers.Main) {
            InvitationCardSender(roomHolder,
                creatorHolder, message, callback).send()
        }

    }

}
