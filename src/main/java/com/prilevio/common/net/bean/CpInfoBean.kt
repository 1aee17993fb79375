package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

/**
 * One relationship (cp_info) of a user: type 1 bestie, 2 couple, 3 close friend; the other user,
 * the application it came from, its score and since when it stands.
 */
@Keep
data class CpInfoBean(
    var id: Int = 0,
    var user_id: Int = 0,
    var type: Int = 0,
    var apply_id: Int = 0,
    var score: Int = 0,
    var sex: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var create_time: Long = 0L,
    var update_time: Long = 0L,
    var status: Int = 0,
) : Parcelable {

    /** Days the relationship has stood, counting the first day (create_time is in seconds). */
    fun days(): Long = (System.currentTimeMillis() / 1000 - create_time) / 86400 + 1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(user_id)
        dest.writeInt(type)
        dest.writeInt(apply_id)
        dest.writeInt(score)
        dest.writeInt(sex)
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeLong(create_time)
        dest.writeLong(update_time)
        dest.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CpInfoBean> = TypedParcelCreator(3)
    }
}
