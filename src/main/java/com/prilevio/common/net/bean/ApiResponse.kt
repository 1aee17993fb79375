/*
 * Generic response envelope whose code, data and message are read through open accessors that
 * subclasses may override.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

/**
 * Api数据结构的解析
 */
@Keep
open class ApiResponse<T> {

    /**
     * Stays "-1" until parsing sets it.
     */
    var code = "-1"
    var data: T? = null
    var msg = ""
    var sign = ""

    open fun code(): String {
        return code
    }

    open fun data(): T? = data

    open fun message(): String {
        return msg
    }
}
