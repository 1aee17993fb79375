package com.tencent.qcloud.tuikit.tuichat.bean

import java.io.Serializable

class CustomTribeCardMessage : Serializable {
    var country_url: String? = null
    var family_avatar: String? = null
    var family_id: Int = 0
    var family_name: String? = null
    var family_number: String? = null
    var family_score: Int = 0
    var limit_number: Int = 0
    var owner: Int = 0
    var review_auth: Int = 0
    var total_number: Int = 0
    /**
     * Defaults to "share_tribe", so an instance keeps this business ID unless it is explicitly
     * reassigned.
     */
    var businessID: String = "share_tribe"
    var today_score: Int = 0
    var create_time: Long = 0
    var msgId: String? = null
    /** The tribe's details (a TribeInfoBean) looked up for the card (ChatCardEventHandler.updateAndCacheTribeCardMessage); null when none came back. */
    var family_info: Any? = null
}
