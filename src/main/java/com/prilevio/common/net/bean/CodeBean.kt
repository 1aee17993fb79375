/*
 * Holds a required code and its expire_date; neither has a default.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class CodeBean(
    var code: String,
    var expire_date: Long
)
