/*
 * Holds one reward record: a user's nickname and avatar, open and effective times, and the
 * reward's id, name, type, golds and images. It can travel through an Android Parcel.
 * writeToParcel flattens all fifteen constructor fields, and the shared CREATOR rebuilds the
 * object.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class BoxGiftReward(
    var effective_time: Long = 0L,
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var open_time: Long = 0L,
    var is_mark: Int = 0,
    var probability: Int = 0,
    var reward_golds: Int = 0,
    var reward_id: Int = 0,
    var reward_name: String? = null,
    var reward_type: Int = 0,
    var reward_url: String? = null,
    var title: String? = null,
    var vip_level: Int = 0,
    var box_url: String? = null
) : Parcelable {

    /**
     * True only when is_mark is exactly 1, so 0, 2 or -1 all give false.
     */
    val isMark: Boolean
        get() = is_mark == 1

    /**
     * Writes fields in declaration order, Longs with writeLong, Ints with writeInt and nullable
     * Strings with writeString. The reader must consume them in this same order, or every later
     * field shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(effective_time)
        dest.writeInt(id)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeLong(open_time)
        dest.writeInt(is_mark)
        dest.writeInt(probability)
        dest.writeInt(reward_golds)
        dest.writeInt(reward_id)
        dest.writeString(reward_name)
        dest.writeInt(reward_type)
        dest.writeString(reward_url)
        dest.writeString(title)
        dest.writeInt(vip_level)
        dest.writeString(box_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<BoxGiftReward> = TypedParcelCreator(1)
    }
}
