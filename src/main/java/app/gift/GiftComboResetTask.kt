/*
 * Ends the current gift combo: it cancels the combo job, writes the accumulated count into the
 * current gift, hands that gift to the end callback, then clears the gift and resets the count.
 * After 300 ms it removes the queue head.
 */
package app.gift

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

internal class GiftComboResetTask(private val controller: GiftAnimController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        controller.comboJob?.cancel()
        // Requires currentGift to be set; a null gift throws before any state is cleared.
        controller.currentGift!!.comboCount = controller.comboCount
        controller.onComboEnd?.invoke(controller.currentGift!!)
        controller.currentGift = null
        controller.comboCount = 0
        delay(300L)
        controller.queue.pollFirst()
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
