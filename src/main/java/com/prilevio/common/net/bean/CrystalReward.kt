package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

/**
 * One prize of the room crystal box, and the answer of claiming it (claimCrystalReward): an
 * answer with reward type 0 won nothing.
 */
@Keep
data class CrystalReward(
    var id: Int = 0,
    var crystal_id: Int = 0,
    var reward_type: Int = 0,
    var reward_number: Int = 0,
    var reward_name: String? = null,
    var reward_id: Int = 0,
    var reward_url: String? = null,
) : Parcelable {

    val isReward: Boolean
        get() = reward_type != 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(crystal_id)
        dest.writeInt(reward_type)
        dest.writeInt(reward_number)
        dest.writeString(reward_name)
        dest.writeInt(reward_id)
        dest.writeString(reward_url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CrystalReward> = TypedParcelCreator(6)
    }
}
