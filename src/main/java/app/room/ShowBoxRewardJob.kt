/*
 * Plays out a chest-open result: after one second the chat list gets the result message, after
 * another the reward dialog opens when the command carries rewards, replacing any panel held in
 * seatPanel. isSelf tells the dialog and its callback whether the opener is the logged-in user.
 */
package app.room

import android.os.Bundle
import com.prilevio.common.im.cmd.RoomBoxCmd
import app.gift.box.BoxGiftResultDialog
import kotlinx.coroutines.delay
import app.room.RoomFragment as RoomChatFragment
import app.room.ClearAndRefreshAction as QualityFragment

class ShowBoxRewardJob(private val room: RoomChatFragment, private val cmd: RoomBoxCmd) {
    suspend fun run() {
        delay(1000)
        room.getGameFragment()?.addMessage(cmd.toBoxResultMessageBean())
        delay(1000)
        val loginUser = room.getLoginUser()
        // False whenever nobody is logged in.
        val isSelf = (loginUser != null && cmd.user_id == loginUser.id)
        val rewards = cmd.boxReward
        if (rewards != null) {
            room.seatPanel?.dismiss()
            val dialog = BoxGiftResultDialog()
            val args = Bundle()
            args.putParcelableArrayList("boxGiftRewardList", rewards)
            args.putBoolean("isSelf", isSelf)
            dialog.arguments = args
            dialog.callback = QualityFragment(room, isSelf)
            dialog.showRewards()
            // Kept so the next reward dialog or seat panel can dismiss this one first.
            room.seatPanel = dialog
        }
    }
}

/** The command's rewards (its JSON field is "BoxReward"). */
private val RoomBoxCmd.boxReward get() = BoxReward
