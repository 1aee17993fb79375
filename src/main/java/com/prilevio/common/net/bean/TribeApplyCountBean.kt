/*
 * Pairs family_id with total_number; equals and hashCode compare both fields.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class TribeApplyCountBean(
    var family_id: Int = 0,
    var total_number: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TribeApplyCountBean) return false

        if (family_id != other.family_id) return false
        if (total_number != other.total_number) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with multiplier 31: family_id 2 and total_number 5 give 31 * 2 + 5 =
        // 67.
        var result = family_id
        result = 31 * result + total_number
        return result
    }
}
