package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
class RechargeBean(var recharge_golds:Int=0,var id:Int=0,var money:Double=0.0, var recharge_id:String?=null,var discount:Int=0,var vip_reward:Int=0,var reward_rate:String?=null
                   ,var reward_word:String?=null,var platform_type:Int=0,var golds:Int=0) {

    /** A subscription product by its store id and price (VipSubscribeFragment's list): price is the money. */
    constructor(recharge_id: String?, price: Double) : this(money = price, recharge_id = recharge_id)

    /**
     * Serializers that honour transient fields skip it, leaving it false.
     */
    @Transient
    var isSelected:Boolean=false
}
