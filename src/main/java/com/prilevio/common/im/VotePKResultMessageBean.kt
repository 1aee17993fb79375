/*
 * Vote PK result message that compares and hashes by the wrapped command's vote_id, so two results
 * for one vote count as the same message.
 */
package com.prilevio.common.im

import androidx.annotation.Keep
import com.prilevio.common.im.cmd.RoomVoteCmd
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface

@Keep
class VotePKResultMessageBean : TUIMessageInterface {

    var roomVoteCmd : RoomVoteCmd? = null

    override fun equals(other: Any?): Boolean {
        return if( other != null && other is VotePKResultMessageBean) {
            // Two beans whose commands are both null, or whose vote_ids are both null, are equal.
            other.roomVoteCmd?.vote_id == roomVoteCmd?.vote_id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null vote_id hashes to 0, which matches the equality rule above.
        return roomVoteCmd?.vote_id.hashCode()
    }
}
