package com.prilevio.common.net.bean

import androidx.annotation.Keep

@Keep
data class RoomMemberBean(
    var admin_list: ArrayList<UserBean>?,
    var online_list: ArrayList<UserBean>?
) {

    /**
     * Admins come first, then online users; either list may be null and is then skipped.
     */
    fun memberList(): ArrayList<UserBean> {
        val data = ArrayList<UserBean>()
        admin_list?.let {
            data.addAll(it)
        }
        online_list?.let {
            data.addAll(it)
        }
        val memberList = ArrayList<UserBean>()
        // The merged list is deduplicated (users are equal by id) before being copied into the
        // result.
        data.distinct().toCollection(memberList)
        return memberList
    }
}
