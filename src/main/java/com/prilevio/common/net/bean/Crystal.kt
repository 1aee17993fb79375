package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

/**
 * One tier of the room crystal box: its prizes and the gold the room must reach to open it.
 */
@Keep
data class Crystal(
    var crystal_reward: ArrayList<CrystalReward>? = null,
    var level_gold: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = crystal_reward
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(level_gold)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Crystal> = TypedParcelCreator(4)
    }
}
