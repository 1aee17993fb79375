/*
 * Notice message whose equality and hash use only id, and the type_msg setter derives that id. For
 * admin-enter notices it is a fixed string, so all of them are equal to each other. For new-user
 * notices it holds user_id, so user_id must be set before type_msg.
 */
package com.prilevio.common.im

import androidx.annotation.Keep
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface

@Keep
class NoticeMessageBean : TUIMessageInterface {


    companion object {
        const val TYPE_MSG_KICK_OUT = 1   //踢出房间
        const val TYPE_MSG_MUTE_MIC = 2   //禁麦
        const val TYPE_MSG_NEW_USER = 3   //新用户进入
        const val TYPE_MSG_ADMIN_ENTER = 4   //管理员进入
        const val TYPE_MSG_VIP_ENTER = 5   //vip进入
        const val TYPE_MSG_CRYSTAL_RESULT = 6
    }

    var type_msg: Int = 0
        set(value) {
            // Every admin-enter notice gets the same id, so a set or list check treats them as one
            // entry.
            if (value == TYPE_MSG_ADMIN_ENTER) {
                id = "TYPE_MSG_ADMIN_ENTER"
            }
            // This reads user_id as it is now. With user_id 42 set first, the id is
            // "TYPE_MSG_NEW_USER_42". If type_msg is set first, it is "TYPE_MSG_NEW_USER_0".
            if ( value == TYPE_MSG_NEW_USER) {
                id = "TYPE_MSG_NEW_USER_$user_id"
            }
            field = value
        }

    var user_id : Int = 0
    var user_name : String? = null
    var user_avatar : String? = null

    var other_id : Int = 0
    var other_name : String? = null
    var other_avatar : String? = null

    var room_id : Int = 0

    var extraString : String? = null

    var user_number : String? = null
    var other_number : String? = null

    /**
     * Other types keep whatever id was assigned, "" by default.
     */
    var id : String = ""

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is NoticeMessageBean) {
            id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
