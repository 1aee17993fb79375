/*
 * Describes one level privilege keyed by its numeric type, whose known values 1 to 21 are named in
 * the companion; the other fields are optional strings. Equality and hashing look at type alone,
 * so a HashSet of these beans holds at most one entry per type.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class LevelPrivilegeBean(
    var type: Int =0,
    var type_value1: String? = null,
    var type_value2: String? = null,
    var type_value3: String? = null,
    var type_value4: String? = null,
    var describe: String? = null,
    var icon: String? = null,
    var title: String? = null,
    var vip_logo : String? = null
){
    /**
     * Codes run from 1 through 21 without gaps and are meant to match the type field.
     */
    companion object{
        //	1专属头像框
        const val TYPE_EXCLUSIVE_ICON = 1
        //	2专属坐骑
        const val TYPE_EXCLUSIVE_MOUNT = 2
        //   3专属名片
        const val TYPE_EXCLUSIVE_NAME_CARD = 3
        //   4专属头饰
        const val TYPE_EXCLUSIVE_HEAD_WEAR = 4
        //   5专属昵称彩色特效
        const val TYPE_COLORIZED_NICE_NAME = 5
        //   6消息彩色提示特效
        const val TYPE_COLORIZED_MESSAGES = 6
        //   7 ID彩色特效
        const val TYPE_COLORIZED_ID = 7
        //   8 专属勋章标识
        const val TYPE_EXCLUSIVE_MEDAL = 8
        //   9 贵族专属座驾
        const val TYPE_NOBILITY_EXCLUSIVE_SEAT = 9
        //   10 专属礼物
        const val TYPE_EXCLUSIVE_GIFTS = 10
        //   11 靠前排序特权
        const val TYPE_SORT_TO_THE_FRONT = 11
        //   12 极速提权
        const val TYPE_HIGH_SPEED_UPGRADE = 12
        //   13 解锁发图特权
        const val TYPE_UNLOCK_IMAGE_SENDING = 13
        //   14 ID铭文
        const val TYPE_EXCLUSIVE_ID = 14
        //   15 专属充值特权
        const val TYPE_RECHARGE_REWARD = 15
        //   16 定制尾号ID
        const val TYPE_CUSTOMIZE_LETTER_ID = 16
        //   17 专属客服
        const val TYPE_EXCLUSIVE_CUSTOMER_SERVICE = 17
        //   18 排行隐身
        const val TYPE_RANKING_INVISIBLE = 18
        //   19 入场炫酷特效
        const val TYPE_ENTER_ROOM_ANIM = 19
        //   20 进入资料隐身
        const val TYPE_USER_INFO_ANIM = 20
        //   21 上麦隐身
        const val TYPE_UP_MIC_ANIM = 21
    }

    /**
     * Lists all nine constructor properties in the data-class format, so any new property has to
     * be added here by hand.
     */
    override fun toString(): String {
        return "LevelPrivilegeBean(type=$type, type_value1=$type_value1, type_value2=$type_value2, type_value3=$type_value3, type_value4=$type_value4, describe=$describe, icon=$icon, title=$title, vip_logo=$vip_logo)"
    }

    /**
     * A bean with type 5 equals any other bean with type 5, whatever its title, icon or values.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else (other is LevelPrivilegeBean) &&
                other.type==type
    }

    /**
     * Returns type itself, which keeps it consistent with equals: equal types give equal hashes.
     */
    override fun hashCode(): Int {
        return type
    }
}
