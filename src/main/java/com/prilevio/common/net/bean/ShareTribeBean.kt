/*
 * Holds a shared tribe's family_id and expiry, with value equality and hashing over both fields.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class ShareTribeBean(
    val expire_date: Long = 0,
    val family_id: Int = 0
) {
    override fun hashCode(): Int {
        // Example: expire_date 0 hashes to 0, so family_id 7 gives 0*31+7 = 7. Pairs that compare
        // equal always give the same result.
        var result = expire_date.hashCode()
        result = 31 * result + family_id
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareTribeBean) return false

        if (expire_date != other.expire_date) return false
        if (family_id != other.family_id) return false

        return true
    }

    override fun toString(): String {
        return "ShareTribeBean(expire_date=$expire_date, family_id=$family_id)"
    }
}
