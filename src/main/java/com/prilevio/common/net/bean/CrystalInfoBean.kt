/*
 * Holds the room crystal box answer and writes it into a Parcel field by field; reading back goes
 * through the shared TypedParcelCreator built with 5.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

/**
 * The room crystal box (fetchCrystalInfo): its tiers and the gold the room has gathered.
 */
@Keep
data class CrystalInfoBean(
    var crystal_list: ArrayList<Crystal>? = null,
    var room_crystal_golds: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = crystal_list
        // A null list is a lone 0; otherwise 1, the count, then each tier's own fields inline,
        // ahead of the gold.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(room_crystal_golds)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrystalInfoBean> = TypedParcelCreator(5)
    }
}
