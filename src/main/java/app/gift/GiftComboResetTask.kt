package app.gift

import kotlinx.coroutines.delay

internal class GiftComboResetTask(private val controller: GiftAnimController) {
    suspend fun run() {
        controller.comboJob?.cancel()
        // This throws if no gift is current, and in that case the callback and reset never run.
        controller.currentGift!!.comboCount = controller.comboCount
        controller.onComboEnd?.invoke(controller.currentGift!!)
        controller.currentGift = null
        controller.comboCount = 0
        // The head is removed only after 300 ms, so until then the finished combo still blocks the
        // queue.
        delay(300L)
        controller.queue.pollFirst()
    }
}
