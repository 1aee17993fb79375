/*
 * Carries gift totals and a nullable list of supporting users, each with profile, ranking values
 * and decorations; every property has a default, so both classes can be built with no arguments.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SupportInfoBean(
    var gift_golds:Int = 0,
    var gift_number:Int = 0,
    var send_number:Int = 0,
    var support_list:ArrayList<SupportUser>? = null
){
    /**
     * One supporter entry; is_hide is false unless set.
     */
    @Keep
    data class SupportUser(
        var active_value: Int = 0, //活跃值
        var avatar: String? = null,
        var charm_value: Long = 0,
        var country_url: String? = null,
        var gama_number: String? = null,
        var golds: Int = 0,
        var headgear: HeadgearBean? = null,
        var medal_info: java.util.ArrayList<MedalBean>? = null,
        var nickname: String? = null,
        var sex: Int = 0,
        var user_id: Int = 0,
        var wealth_value: Long = 0,
        var is_hide: Boolean = false
    )
}
