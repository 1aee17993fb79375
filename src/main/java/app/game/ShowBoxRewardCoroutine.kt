/*
 * Waits three seconds, then shows a BoxGiftResultDialog with the reward list and isSelf true in
 * its arguments.
 */
package app.game

import android.os.Bundle
import android.os.Parcelable
import app.gift.box.BoxGiftResultDialog
import kotlinx.coroutines.delay

suspend fun showBoxReward(boxGiftRewardList: ArrayList<out Parcelable>) {
    // If the calling coroutine is cancelled during this wait, the dialog never shows.
    delay(3000)
    BoxGiftResultDialog().apply {
        arguments = Bundle().apply {
            putParcelableArrayList("boxGiftRewardList", boxGiftRewardList)
            putBoolean("isSelf", true)
        }
    }.show()
}
