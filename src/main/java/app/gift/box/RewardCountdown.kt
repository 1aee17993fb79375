package app.gift.box

import kotlinx.coroutines.delay

/**
 * The crystal reward dialog's countdown: waits [seconds] seconds, then dismisses [dialog]. Zero or less
 * starts no countdown (the dialog then stays until its title is tapped).
 */
suspend fun RewardCountdown(seconds: Int, dialog: CrystalRewardDialog) {
    if (seconds <= 0) return
    delay(seconds * 1000L)
    dialog.dismiss()
}
