/*
 * Carries a tribe's info plus its group, member, room and medal lists and flattens them into an
 * Android Parcel. Each nullable field becomes a 0/1 presence flag, and each present list adds its
 * size and then each element's own writeToParcel output. The reader behind CREATOR must consume
 * this sequence in the same order.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class TribeDetailBean(
    var family_info: TribeInfoBean? = null,
    var group_list: ArrayList<Group>? = null,
    var member_list: ArrayList<UserBean>? = null,
    var room_list: ArrayList<RoomInfoBean>? = null,
    var medal_info: ArrayList<MedalBean>? = null,
) : Parcelable {

    /**
     * Role 0 means no relation. When family_info is null the safe call yields null, which is not
     * 0, so this also returns true.
     */
    fun isJoin() = family_info?.role != 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (family_info == null) {
            writeInt(0)
        } else {
            writeInt(1)
            family_info!!.writeToParcel(this, flags)
        }
        if (group_list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            group_list!!.size.also { writeInt(it) }
            repeat(group_list!!.size) { i -> group_list!![i].writeToParcel(this, flags) }
        }
        if (member_list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            member_list!!.size.also { writeInt(it) }
            repeat(member_list!!.size) { i -> member_list!![i].writeToParcel(this, flags) }
        }
        if (room_list == null) {
            writeInt(0)
        } else {
            writeInt(1)
            room_list!!.size.also { writeInt(it) }
            repeat(room_list!!.size) { i -> room_list!![i].writeToParcel(this, flags) }
        }
        if (medal_info == null) {
            writeInt(0)
        } else {
            writeInt(1)
            medal_info!!.size.also { writeInt(it) }
            repeat(medal_info!!.size) { i -> medal_info!![i].writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator<TribeDetailBean>(20)
    }
}
