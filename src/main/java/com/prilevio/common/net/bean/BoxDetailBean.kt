/*
 * Data holder pairing an optional BoxGiftReward list with a count.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class BoxDetailBean(
        var box_config: ArrayList<BoxGiftReward>? = null,
        var boxNumber: Int = 0,
)
