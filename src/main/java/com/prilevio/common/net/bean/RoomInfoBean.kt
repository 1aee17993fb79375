/*
 * Carries a room summary for lists and search as a Searchable, Parcelable value. member_count is
 * derived from the mic list, and writeToParcel flattens the thirteen constructor fields in
 * declaration order.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator
import com.prilevio.common.bean.Searchable

@Keep
data class RoomInfoBean constructor(
    var room_avatar: String? = null,
    var room_id: Int = 0,
    var room_mic_list: ArrayList<String>? = null,
    var room_name: String? = null,
    var room_number: String? = null,
    var room_tag: Int = 0,
    var room_type: Int = 0,
    var online_number: Int = 0,
    var room_key: String? = null,
    var favorite_number: Int = 0,
    var background: String? = null,
    var room_popularity: Int = 0,
    var vip_level: Int = 0
) : Searchable, Parcelable {

    /**
     * Being a body property, it is never parcelled; each instance, restored ones included, gets 2
     * from this initializer.
     */
    val itemType: Int = 2

    /**
     * Counts mic entries, not online users: three strings give 3 and a null list gives 0.
     */
    val member_count: Int
        get() = room_mic_list?.size ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(room_avatar)
        dest.writeInt(room_id)
        dest.writeStringList(room_mic_list)
        dest.writeString(room_name)
        dest.writeString(room_number)
        dest.writeInt(room_tag)
        dest.writeInt(room_type)
        dest.writeInt(online_number)
        dest.writeString(room_key)
        dest.writeInt(favorite_number)
        dest.writeString(background)
        dest.writeInt(room_popularity)
        dest.writeInt(vip_level)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfoBean> = TypedParcelCreator(18)
    }
}
