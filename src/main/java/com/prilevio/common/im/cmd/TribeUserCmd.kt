package com.prilevio.common.im.cmd

import androidx.annotation.Keep
import com.prilevio.common.net.bean.UserBean

/**
 * familyId parses content: "12" gives 12, while "abc" or null gives 0.
 */
@Keep
data class TribeUserCmd(var user: UserBean? = null,
                        var operator: UserBean? = null,
                        var content: String? = null
                   ) : SystemCmd(){

    // content holds the family id; 0 when missing or not a number
    fun familyId() : Int = kotlin.runCatching { content?.toInt() ?: 0 }.getOrDefault(0)
}
