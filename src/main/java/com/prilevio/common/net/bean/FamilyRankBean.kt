/*
 * Holds one family's rank row: avatar, id, number text and score.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class FamilyRankBean(
    var family_avatar: String? = null,
    var family_id: Int = 0,
    var family_number: String? = null,
    var score: Int = 0
)
