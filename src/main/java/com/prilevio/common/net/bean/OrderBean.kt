/*
 * Holds golds, money and the required, non-null order_id and recharge_id strings.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class OrderBean(
    var golds: Int = 0,
    var money: Double = 0.0,
    var order_id: String,
    var recharge_id: String
)
