/*
 * Holds a room vote command payload: creator, gift, participant list, vote id, winner, timing and
 * limit fields, with status telling start, change or end. The predicates read status,
 * toVotePKMessageBean wraps the command in a result message bean, and the nested User compares by
 * user_id alone.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep
import com.prilevio.common.im.VotePKResultMessageBean

@Keep
data class RoomVoteCmd(var creator_info: User? = null,
                       var count_down: Int = 0,
                       var gift_info: GiftInfo? = null,
                       var is_auto: Boolean = false,
                       var room_id: Int = 0,
                       var status: Int = 0,
                       var user: ArrayList<User>? = null,
                       var vote_id: Int = 0,
                       var winner: Int = 0,
                       var start_time: Long = 0,
                       var end_time: Long = 0,
                       var vote_limit: Int = 0
                ) : SystemCmd() {

    companion object {
        const val STATUS_VOTE_START = 1
        const val STATUS_VOTE_CHANGED = 2
        const val STATUS_VOTE_END = 3
    }

    /**
     * Each predicate matches exactly one constant, so a status outside 1 to 3, such as the default
     * 0, makes all three false.
     */
    fun isStart() = status == STATUS_VOTE_START

    fun isEnd() = status == STATUS_VOTE_END

    fun isChanged() = status == STATUS_VOTE_CHANGED

    /**
     * Creates a fresh VotePKResultMessageBean on each call and sets its roomVoteCmd to this
     * command.
     */
    fun toVotePKMessageBean() = VotePKResultMessageBean().also {
        it.roomVoteCmd = this
    }


    @Keep
    data class User(var avatar: String? = null,
                    var gama_number: String? = null,
                    var nickname: String? = null,
                    var user_id: Int = 0,
                    var vote_score: Int = 0,
                    var my_vote_score: Int = 0
                                    ) {
        // Users are identified by user_id only
        override fun equals(other: Any?): Boolean {

            if (other == null || other !is User) return false

            return other.user_id == this.user_id
        }

        /**
         * Kept in line with equals: two Users with user_id 7 but different vote_score hash alike
         * and collapse to one HashSet entry.
         */
        override fun hashCode(): Int {
            return user_id
        }
    }

    @Keep
    data class GiftInfo(var gift_name: String? = null,
                        var gift_url: String? = null,
                        var gift_gold: Int = 0,
                        var id: Int = 0)
}
