/*
 * A read-only record of a sender's avatar and user id, with the gift id and count sent.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class GiftSenderBean
(
    val avatar: String? = null,
    val gift_id: Int = 0,
    val gift_number: Int = 0,
    val user_id: Int = 0
)
