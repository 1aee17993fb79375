/*
 * Holds a shared room's id, key and expiry, with equals and hashCode over all three fields.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class ShareRoomBean(
    val expire_date: Long = 0,
    val room_id: Int = 0,
    val room_key: String? = null
) {

    override fun hashCode(): Int {
        // Long.hashCode folds expire_date into an Int. Example: expire_date 0, room_id 2 and
        // room_key null give (0*31+2)*31+0 = 62.
        var result = expire_date.hashCode()
        result = 31 * result + room_id
        result = 31 * result + (room_key?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareRoomBean(expire_date=$expire_date, room_id=$room_id, room_key=$room_key)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ShareRoomBean) return false

        if (expire_date != other.expire_date) return false
        if (room_id != other.room_id) return false
        if (room_key != other.room_key) return false

        return true
    }
}
