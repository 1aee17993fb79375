/*
 * Holds a family, group and room id, zero by default, with equality and hashing over all three
 * fields.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class TribeBean(
    var family_id: Int = 0,
    var group_id: Int = 0,
    var room_id: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TribeBean) return false

        if (family_id != other.family_id) return false
        if (this.group_id != other.group_id) return false
        if (this.room_id != other.room_id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31: ids 1, 2, 3 give 31 * 1 + 2 = 33, then 31 * 33 + 3
        // = 1026.
        var result = family_id
        result = 31 * result + this.group_id
        result = 31 * result + this.room_id
        return result
    }
}
