package app.main

import app.gift.GiftComboPanel

/**
 * Runs once the combo banner of the gift layer has slid out and been hidden (ActionDispatcher2 kind 22): the
 * layer's controller closes the finished combo (it resets only when the combo's countdown has run out), so the
 * next queued gift can show.
 */
class BroadcastResumeTask(private val panel: GiftComboPanel) {
    fun run() {
        panel.getGiftComboHelper().finishCombo()
    }
}
