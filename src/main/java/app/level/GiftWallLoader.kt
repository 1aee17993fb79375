package app.level

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body (for Java launchers) that runs loadGiftWall for the Mine tab in the scope it is
 * started in.
 */
class GiftWallLoader(
    private val presenter: MineFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { loadGiftWall(scope, presenter) }).startCoroutineUninterceptedOrReturn(completion)
}
