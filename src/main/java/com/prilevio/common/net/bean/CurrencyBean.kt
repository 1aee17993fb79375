package com.prilevio.common.net.bean

import androidx.annotation.Keep

/**
 * One entry of the coin/diamond record list (ApiService.getCurrencyList): what changed the balance,
 * by how much (negative when spent) and when. Field names match the server's keys.
 */
@Keep
data class CurrencyBean(
    var content: String? = null,
    var golds: Int = 0,
    var add_time: Long = 0
)
