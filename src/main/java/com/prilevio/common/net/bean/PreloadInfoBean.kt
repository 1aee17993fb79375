/*
 * Describes one item to preload by id and url, with type matching one of the TYPE_ constants
 * below.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class PreloadInfoBean(
    var id: Int = 0,
    var type: Int = 0,
    var url: String? = null
) {
    companion object {
        // 1 礼物 2 坐骑 3 用户信息
        const val TYPE_GIFT = 1
        const val TYPE_RIDE = 2
        const val TYPE_USERINFO = 3

    }

    override fun toString(): String {
        return "PreloadInfoBean(id=$id, type=$type, url=$url)"
    }
}
