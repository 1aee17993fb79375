/*
 * Holds one ranking result: the caller's own entry in my_rank_data and the listed entries in
 * rank_list, each a RankUser.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class RanksBean(var my_rank_data: RankUser?=null, var rank_list:ArrayList<RankUser>?=null) {
    @Keep
    data class RankUser(var headgear: HeadgearBean?=null, var medal_info:ArrayList<MedalBean>?=null, var active_value:Int=0, var avatar:String?=null,var charm_value:Long=0,
                        var game_number:String?=null,var nickname:String?=null, var room_type:Int=0, var score:Int=0,var user_id:Int=0,
                        var wealth_value:Long=0, var my_rank:Int=0,
                        var is_hide:Boolean=false,var country_url:String?=null,var sex:Int=0,var vip_level:Int=0
    )

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore type.
     */
    var type:Int=0
}
