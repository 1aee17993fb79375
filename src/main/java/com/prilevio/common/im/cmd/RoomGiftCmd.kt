/*
 * Carries one gift-send event received over IM: the gift's price, count and animation file, the
 * sender, the recipients and the room. It also gives the helpers that display code uses to choose
 * how to play the gift. equals and hashCode both come from id(), a key built from sender, room,
 * animation path and sorted recipient ids, so commands that differ only in count or time are
 * equal. sortOtherUserToFirst reorders the three parallel recipient lists together so they stay
 * index-aligned. toGiftMessageBean wraps the command and stamps send_time with the current time,
 * and onAnimStart and onAnimEnd are @Transient, so serialization skips them.
 */
package com.prilevio.common.im.cmd

import androidx.annotation.Keep

import com.prilevio.common.im.GiftMessageBean
import com.prilevio.common.net.bean.LoginUserBean

/**
 * 礼物CMD
 */
@Keep
open class RoomGiftCmd(
    /**
     * 礼物价格
     */
    var gift_gold: Int = 0,

    /**
     * 发送的数量
     */
    var gift_number: Int = 0,

    /**
     * 礼物动画文件路径（svga 或 mp4）
     */
    var gift_svga: String? = null,
    var gift_url: String? = null,
    var gift_name: String? = null,

    var room_id: Int = 0,

    /**
     * 发送礼物者ID
     */
    var user_id: Int = 0,
    var gama_number: String? = null,

    /**
     * 发送礼物者昵称
     */
    var user_name: String? = null,
    var user_avatar /*用户头像*/: String? = null,

    /**
     * 一次发送多个时的接收礼物用户
     */
    var other_names: ArrayList<String?>? = null,
    var other_avatars: ArrayList<String?>? = null,
    var other_ids: ArrayList<Int>? = null,
    var send_time: Long = 0,

    /**
     * 发送类型
     */
    var send_type: Int = 0,
    var today_start: String? = null,
    var level: ArrayList<String?>? = null,
    var animation: Boolean = false,

    /**
     * 广播类型 (1通知注册广播中的类型)
     */
    var broadcast_type: Int = 0,

    var room_number: String? = null,
    var room_name: String? = null,

    /**
     * 房间类型
     */
    var room_type: Int = 0,
    var room_crystal_golds: Int = 0,
    var crystal_level: Int = 0,

    /**
     * 是否是盲盒礼物
     */
    var is_box: Int = 0
) : SystemCmd() {

    var comboCount = 0

    var durationTime: Int = 0

    /**
     * Transient 不参与序列化
     */
    @Transient
    var onAnimStart: (() -> Unit)? = null

    /**
     * Transient 不参与序列化
     */
    @Transient
    var onAnimEnd: (() -> Unit)? = null

    /** The VIP centre animation a command of this form plays (MineFragment's daily VIP entrance). */
    var vip_user_center_url: String? = null

    /** The default-argument form ProfileClickListener calls; every default above is the zero value passed, so [mask] changes nothing. */
    constructor(
        gift_gold: Int, gift_number: Int, gift_svga: String?, gift_url: String?, gift_name: String?, room_id: Int, user_id: Int,
        gama_number: String?, user_name: String?, user_avatar: String?, other_names: ArrayList<String?>?,
        other_avatars: ArrayList<String?>?, other_ids: ArrayList<Int>?, send_time: Long, send_type: Int, today_start: String?,
        level: ArrayList<String?>?, animation: Boolean, broadcast_type: Int, room_number: String?, room_name: String?,
        room_type: Int, room_crystal_golds: Int, crystal_level: Int, is_box: Int, mask: Int, marker: Any?
    ) : this(
        gift_gold, gift_number, gift_svga, gift_url, gift_name, room_id, user_id, gama_number, user_name, user_avatar,
        other_names, other_avatars, other_ids, send_time, send_type, today_start, level, animation, broadcast_type,
        room_number, room_name, room_type, room_crystal_golds, crystal_level, is_box
    )

    /**
     * Builds a command with every primary field at its default and only the VIP centre animation
     * URL set.
     */
    constructor(vip_user_center_url: String?) : this() {
        this.vip_user_center_url = vip_user_center_url
    }

    /** Sets [onAnimEnd] from a Java-style callback. */
    @JvmName("setOnAnimEndCallback")
    fun setOnAnimEnd(callback: Function0<*>?) {
        // Wraps the callback so its return value is dropped and the stored lambda returns Unit; a
        // null callback clears onAnimEnd.
        onAnimEnd = callback?.let { { it.invoke(); Unit } }
    }


    /**
     * 根据不同的类型 （大房间内，显示普通礼物；全服礼物和全服结晶合成同一种；开盲盒）设置不同的type，方便UI展示
     */
    var uiType = 0

    /**
     * 是否可以跳过动画
     */
    var isCanSkipAnim = true

    var isSkipAnim = false

    var overDaleyTime = 3000L

    /**
     * Equality ignores gift_number, send_time and the UI fields; two commands match when their
     * id() strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (null != other && other is RoomGiftCmd) {
            return other.id() == id()
        }
        return false
    }

    /**
     * Hashes the same id() string, so equal commands share a hash and hash-based collections stay
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return id().hashCode()
    }

    fun isSendToSelf(): Boolean {
        // A null recipient list gives null, and a missing logged-in user finds nothing in a list
        // of Int; both end as false below.
        val contains = other_ids?.contains(LoginUserBean.instance?.id)
        return contains == true
    }

    fun isBoxGift(): Boolean {
        // Only the value 1 marks a blind-box gift; any other value is false.
        val boxGift = is_box == 1
        return boxGift
    }

    fun isMp4(): Boolean {
        // The format is judged only by the suffix of gift_svga, so "a.mp4" is MP4, and a null path
        // is neither MP4 nor SVGA.
        val mp4 = gift_svga?.let { it.endsWith("mp4") } ?: false
        return mp4
    }

    fun isBroadcastNotify(): Boolean {
        return broadcast_type == 1
    }

    fun isSvga(): Boolean {
        return gift_svga?.let { it.endsWith("svga") } ?: false;
    }

    fun sortOtherUserToFirst(uid: Int?) {
        // indexOf returns -1 for a null or absent uid, which skips the reorder.
        var index = other_ids?.indexOf(uid)
        if (index != null && index != -1) {
            // All three lists move the same index, so names, avatars and ids stay aligned only if
            // they were in the same order; e.g. ids [5,8,9] with uid 9 give index 2 and become
            // [9,5,8].
            other_names?.moveItemToFirst(index)
            other_avatars?.moveItemToFirst(index)
            other_ids?.moveItemToFirst(index)
        }
    }

    private fun <T> ArrayList<T>.moveItemToFirst(index: Int) {
        // An out-of-range index leaves this list unchanged, which covers a names or avatars list
        // shorter than other_ids.
        if (index >= 0 && index < this.size) {
            val item = this.removeAt(index)
            this.add(0, item)
        }
    }

    fun toGiftMessageBean(): GiftMessageBean {
        return GiftMessageBean().also {
            it.roomGiftCmd = this
            // send_time is overwritten on this command itself at the moment it is wrapped.
            this.send_time = System.currentTimeMillis()
        }
    }

    /**
     * 获得礼物特殊字符串ID
     */
    fun id(): String {
        // Recipient ids are sorted before joining, so their order does not change the key; e.g.
        // user 3, room 7, "x.svga", recipients [9,2] give "3_7_x.svga_2_9", and a null list or
        // path appears as "null".
        return "${user_id}_${room_id}_${gift_svga}_${other_ids?.sortedWith(naturalOrder())?.joinToString(separator = "_")}"
    }

    companion object {
        const val SHOW_PAGE_MAIN_TAB = "GMainTabBarController"
        const val SHOW_PAGE_ROOM_PUBLIC = "GRoomViewController_public"
        const val SHOW_PAGE_ROOM_PRIVATE = "GRoomViewController_private"
        const val SHOW_PAGE_ROOM_FAMILY = "GRoomViewController_family"
        const val SHOW_PAGE_IM_C2C = "TUIC2CChatViewController"
        const val SHOW_PAGE_IM_GROUP = "TUIGroupChatViewController"
        const val SHOW_PAGE_IM_SQUARE = "TUIGroupChatViewController_square"

        /**
         * 普通礼物
         */
        const val UI_TYPE_NORMAL_GIFT = 0x01
        /**
         * 普通礼物展示全服名称
         */
        const val UI_TYPE_FULL_SERVER_GIFT = 0x02
        /**
         * 全服等级结晶展示
         */
        const val UI_TYPE_FULL_SERVER_CRYSTAL = 0x03
        /**
         * 盲盒开奖结果
         */
        const val UI_TYPE_BOX_RESULT = 0x04
    }
}
