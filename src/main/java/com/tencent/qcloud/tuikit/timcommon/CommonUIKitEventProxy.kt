/*
 * Defines what the common UI kit needs its host app to supply: user, friendship and account-role
 * checks, avatar and room-tag binding into given views, level resources, face lists and opening
 * user verification. Lookups that may finish later answer through the nested Callback, while the
 * checks and resource getters return at once.
 */
package com.tencent.qcloud.tuikit.timcommon

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.qcloud.tuikit.timcommon.bean.LevelUIBean
import com.tencent.qcloud.tuikit.timcommon.bean.UserBean
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroupData

interface CommonUIKitEventProxy {

    fun isStatusInRoom(customStatus: String): Boolean

    val loginUser: UserBean

    fun getUserInfo(uid: String, callback: Callback<UserBean>)

    fun isFriend(uid: String): Boolean

    fun checkFriendships(uid: String, callback: Callback<Boolean>)

    /**
     * Only avatar and ivPhoto are required; leaving headgear and ivHeaderFrame null and
     * playIfAnimImage false lets callers bind a plain avatar with two arguments.
     */
    fun bindUserHeaderInfo(
        avatar: String,
        ivPhoto: ImageView,
        headgear: String? = null,
        ivHeaderFrame: ImageView? = null,
        playIfAnimImage: Boolean = false
    )

    fun bindRoomTag(roomTag: Int, ivTapIcon: ImageView, tvTagMsg: TextView, lyTag: View?)

    fun isFullServerCommunityId(id: String): Boolean

    fun loadFaceList(type: Int, callback: Callback<FaceGroupData>)

    fun isSystemAccount(uid: String): Boolean

    fun isSuperAdmin(uid: String): Boolean

    fun getTribeLevelRes(value: Int): Int

    fun getVIPLevelUIBean(vipLv: Int): LevelUIBean

    fun startVerifyUserActivity(context: Context, uid: String)

    interface Callback<T> {
        // This is the only member an implementer has to write, because onSuccess already has a
        // body that forwards to it.
        fun onCallback(data: T)

        /** [onCallback] under the name the chat card lookups use (ChatCardEventHandler); they may hand on null. */
        @Suppress("UNCHECKED_CAST")
        fun onSuccess(data: T?) = onCallback(data as T)
    }
}
