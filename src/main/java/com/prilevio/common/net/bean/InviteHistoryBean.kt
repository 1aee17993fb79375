/*
 * Carries one invite-history entry with user, text, time and count fields; the companion names
 * type values 1 (likes) and 2 (friends).
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class InviteHistoryBean(
    var user_id: Int = 0,
    var content: String? = null,
    var type: Int = 0,
    var add_time: Long = 0,
    var nickname: String? = null,
    var invite_count: Int =0,
) {
    companion object {
        const val TYPE_INVITE_LIKES = 1
        const val TYPE_INVITE_FRIENDS = 2
    }

}
