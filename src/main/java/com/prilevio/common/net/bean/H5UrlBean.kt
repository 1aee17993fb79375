/*
 * Holds web page addresses for features such as activity, charm, wealth, VIP, family, crystal, box
 * and cp. Every field is nullable and defaults to null.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class H5UrlBean(
    var active_url: String? = null,
    var charm_url: String? = null,
    var room_level_url: String? = null,
    var wealth_url: String? = null,
    var vip_url: String? = null,
    var family_url: String? = null,
    var video_help: String? = null,
    var crystal_url: String? = null,
    var box_url: String? = null,
    var cp_url:String? = null,
) {
    /**
     * Lists all ten fields as name=value pairs in declaration order, and a field that is null
     * prints as "null".
     */
    override fun toString(): String {
        return "H5UrlBean(active_url=$active_url, charm_url=$charm_url, room_level_url=$room_level_url, wealth_url=$wealth_url, vip_url=$vip_url, family_url=$family_url, video_help=$video_help, crystal_url=$crystal_url, box_url=$box_url, cp_url=$cp_url)"
    }
}
