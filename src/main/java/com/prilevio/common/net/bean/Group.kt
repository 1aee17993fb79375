/*
 * A family group record with an add time, a family id, a group id and a row id, which is both
 * Parcelable and Serializable. As a data class, its equality covers all four fields. writeToParcel
 * writes add_time, family_id, group_id and id in that order.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator
import java.io.Serializable

@Keep
data class Group(
    var add_time: Long = 0,
    var family_id: Int = 0,
    val group_id: String? = null,
    val id: Int = 0
) : Parcelable, Serializable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(add_time)
        dest.writeInt(family_id)
        dest.writeString(group_id)
        dest.writeInt(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Group> = TypedParcelCreator(10)
    }
}
