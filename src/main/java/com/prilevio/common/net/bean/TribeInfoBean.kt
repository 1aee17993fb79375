/*
 * Holds one tribe's profile and the viewer's role in it, with helpers that interpret the id, role
 * and hometown fields. writeToParcel writes every field in declaration order, and the nested
 * groups use the same presence flag, size and per-element layout as the detail bean.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class TribeInfoBean(
    var country_url: String? = null,
    var family_avatar: String? = null,
    var family_id: Int = 0,
    var family_name: String? = null,
    var family_number: String? = null,
    var family_score: Int = 0,
    var limit_number: Int = 0,
    var review_auth: Int = 0, // 入族方式: 0 无需审核, 1 需要审核
    var total_number: Int = 0,
    var create_time: Long = 0,
    var owner: Int = 0,
    var today_score: Int = 0,// 今日荣耀值
    var limit_day: Int = 0, // 24小时不能入族
    var limit_group: Int = 0,
    var limit_room: Int = 0,
    var gift_gold: Int = 0,
    var role: Int = 0, // 0 没有关系 1 族长 2 管理员 3 成员
    var id: Int = 0,
    var family_introduction: String? = null,
    var groups: ArrayList<Group>? = null,
    var is_major: Int = 0 //是否是乡：0：否；1：是
) : Parcelable {
    /**
     * Either family_id or id may be filled. A family_id of 0 counts as unset, so family_id 0 with
     * id 57 gives 57.
     */
    fun familyId() = if (family_id == 0) id else family_id
    /**
     * Only role 2 counts here. The owner (role 1) is not reported as admin, so callers allowing
     * either role must also check isCreator.
     */
    val isAdmin get() = role == ROLE_ADMIN
    val isCreator get() = role == ROLE_OWNER
    val isMajor get() = is_major == 1

    override fun describeContents() = 0

    /**
     * This order is the wire format, so reordering fields shifts every later value for the reader.
     * writeString accepts null, so only groups needs an explicit flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(country_url)
        writeString(family_avatar)
        writeInt(family_id)
        writeString(family_name)
        writeString(family_number)
        writeInt(family_score)
        writeInt(limit_number)
        writeInt(review_auth)
        writeInt(total_number)
        writeLong(create_time)
        writeInt(owner)
        writeInt(today_score)
        writeInt(limit_day)
        writeInt(limit_group)
        writeInt(limit_room)
        writeInt(gift_gold)
        writeInt(role)
        writeInt(id)
        writeString(family_introduction)
        if (groups == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For two groups this writes 1, then 2, then each group's fields.
            groups!!.size.also { writeInt(it) }
            repeat(groups!!.size) { i -> groups!![i].writeToParcel(this, flags) }
        }
        writeInt(is_major)
    }

    companion object {
        const val JOIN_MODE_NEED_APPROVAL = 1
        const val JOIN_MODE_NO_APPROVAL = 0

        const val ROLE_OWNER = 1
        const val ROLE_ADMIN = 2
        const val ROLE_MEMBER = 3

        @JvmField
        val CREATOR = TypedParcelCreator<TribeInfoBean>(21)
    }
}
