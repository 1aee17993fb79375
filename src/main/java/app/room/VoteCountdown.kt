/*
 * Counts a vote down once per second on the home view and, if it is visible, the vote dialog, then
 * calls room.updateVotePk.
 */
package app.room

import anim.player.DurationFormat
import app.ui.binding.VotePkBinding
import kotlinx.coroutines.delay

class VoteCountdown(private val room: RoomFragment) {

    suspend fun run() {
        val cmd = room.voteCmd ?: return
        var remaining = cmd.count_down
        // The count includes zero: a count_down of 3 shows 3, 2, 1, 0 over about four seconds. A
        // negative value skips the loop.
        while (remaining >= 0) {
            room.voteDialog?.let { dlg ->
                if (dlg.isVisible) {
                    val binding = dlg.binding as VotePkBinding
                    binding.tvCountdown.text = DurationFormat.format(remaining * 1000L)
                }
            }

            val home = room.binding as HomeBinding
            home.tvVoteCountdown.text = DurationFormat.format(remaining * 1000L)

            remaining--
            delay(1000)
        }
        delay(500)
        room.updateVotePk()
    }
}
