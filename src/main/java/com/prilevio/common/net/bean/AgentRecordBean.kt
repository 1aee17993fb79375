/*
 * Plain data record with a user's avatar, nickname and ids, gold and money amounts, a pay time and
 * a type.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class AgentRecordBean(
    var avatar: String? = null,
    var golds: Int = 0,
    var id: Int = 0,
    var money: Double = 0.0,
    var nickname: String? = null,
    var other_id: Int = 0,
    var other_number: String? = null,
    var pay_time: Long = 0,
    var type: Int = 0
)
