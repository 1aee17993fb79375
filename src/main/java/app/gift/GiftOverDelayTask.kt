package app.gift

import kotlinx.coroutines.delay

internal class GiftOverDelayTask(private val controller: GiftAnimController) {
    suspend fun run() {
        // A missing gift or over-delay value falls back to 3000 ms.
        val delayMs = controller.currentGift?.overDaleyTime ?: 3000L
        delay(delayMs)
        controller.isComboShowing = false
        controller.finishCombo()
    }
}
