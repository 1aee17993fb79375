/*
 * Waits 500 ms, then plays the shown user's VIP center animation on the current activity through
 * its gift-animation path.
 */
package app.family.ui

import com.prilevio.common.im.cmd.RoomGiftCmd
import core.AppContext
import kotlinx.coroutines.delay

suspend fun vipCenterCoroutine(classNum: BaseUserInfoFragment) {
    delay(500L)
    val topActivity = AppContext.currentActivity()
    topActivity?.let {

        // !! throws if vip_user_center_url is null, but only when there is a current activity.
        val intent = RoomGiftCmd(gift_svga = classNum.user?.vip_user_center_url!!)
        topActivity.showGiftAnim(intent, true, null)

    }
}
