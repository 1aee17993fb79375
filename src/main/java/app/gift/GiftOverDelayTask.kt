/*
 * Keeps the combo on screen for the current gift's overDaleyTime, or for 3000 ms when no gift is
 * set. It then clears isComboShowing and asks the controller to finish the combo.
 */
package app.gift

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

internal class GiftOverDelayTask(private val controller: GiftAnimController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        // Read once at the start, so a gift replaced during the wait does not change this delay.
        val delayMs = controller.currentGift?.overDaleyTime ?: 3000L
        delay(delayMs)
        controller.isComboShowing = false
        controller.finishCombo()
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
