/*
 * Holds the display settings a level grants, such as logos, background images, text colours,
 * animations and image-sending flags, keyed by the level number lv.
 */
package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class LevelPrivilegeConfigBean(
    var lv:Int = 0,
    var vipLogo: String? = null,//vip标签
    var vipEndLogoUrl:String? = null,//vip结束标签
    var infoBgUrl1: String? = null,//个人信息背景
    var infoBgUrl2: String? = null,//个人信息背景
    var nameHex: String? = null,//个人信息背景字体颜色
    var msgHex: String? = null,   //聊天背景字体颜色
    var idHex: String? = null,  //id字体颜色
    var msgBgUrl: String? = null, //聊天背景
    var soundAnimUrl: String? = null,//语音聊天背景
    var ridesAnimUrl: String? = null,//vip进场动画
    var vipHeaderUrl:String? = null,//vip头像框
    var canSendImage: Boolean = false,//vip表情
    var canShowAnimImage: Boolean = false,//vip动态表情
    var upMicAnimUrl: String? = null // 上麦动画
){
    /**
     * Equality looks only at lv, so two configs for level 3 with different URLs compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if(other != null && other is LevelPrivilegeConfigBean) {
            return other.lv == lv
        }
        return false
    }

    /**
     * Returns lv itself, which matches equals, so a HashSet keeps one config per level.
     */
    override fun hashCode(): Int {
        return lv
    }
}
