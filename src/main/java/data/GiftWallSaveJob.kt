package data

import app.chat.ChatSession
import com.prilevio.common.net.bean.GiftWallBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body (for Java launchers such as CoroutineLauncher.launch) that saves a user's gift wall
 * into the data cache, where getCachedGiftWall reads it back.
 */
class GiftWallSaveJob(
    private val dataCache: ChatSession,
    private val userId: Int?,
    private val giftWall: GiftWallBean?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { dataCache.setGiftWall(userId, giftWall) }).startCoroutineUninterceptedOrReturn(completion)
}
