package com.prilevio.common.net.bean

import Ma.p_2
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
        // The merged list is passed through p_2 before being copied into the result.
        p_2.m0(p_2.o0(p_2.s0(data)) as Iterable<*>, memberList as MutableCollection<in Any?>)
        return memberList
    }
}
