/*
 * Suspends for the gift player's remaining seconds (12 s when there is no player or zero remain),
 * then logs and calls claimCrystalReward(false).
 */
package app.room

import kotlinx.coroutines.delay
import util.Logger2

suspend fun BoxOpenDelayCoroutine(fragment: RoomFragment) {
    val delayTime =
        if (fragment.giftPlayer == null || fragment.giftPlayer!!.remainingSeconds == 0)
            12 * 1000L
        else
            fragment.giftPlayer!!.remainingSeconds * 1000L
    delay(delayTime)
    Logger2.log("中途跳过的是爆水晶动画->[${fragment.giftPlayer?.remainingSeconds}]秒后开奖")
    fragment.claimCrystalReward(false)
}
