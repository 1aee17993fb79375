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

    /** The default-argument form Java callers build it by (mask 1 user, 2 operator, 4 content take their defaults). */
    constructor(user: UserBean?, operator: UserBean?, content: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        if (mask and 1 != 0) null else user,
        if (mask and 2 != 0) null else operator,
        if (mask and 4 != 0) null else content
    )

    // content holds the family id; 0 when missing or not a number
    fun familyId() : Int = kotlin.runCatching { content?.toInt() ?: 0 }.getOrDefault(0)
}
