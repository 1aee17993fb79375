/*
 * Holds one reward entry and makes it a Parcelable; reward_type is mapped to three kind checks,
 * and writeToParcel flattens all nine fields in declaration order.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class RewardBean constructor(
    var effective_time: Int = 0,
    var id: Int = 0,
    var probability: Int = 0,
    var reward_golds: Int = 0,
    var reward_name: String? = null,
    var reward_type: Int = 0,
    var reward_url: String? = null,
    var vip_level: Int = 0,
    var reward_tips: String? = null
) : Parcelable {

    /**
     * reward_type 1 means coin; any value other than 1, 2 or 3 passes none of the three checks.
     */
    val isCoinType: Boolean
        get() = reward_type == 1

    val isHeaderType: Boolean
        get() = reward_type == 2

    val isMountType: Boolean
        get() = reward_type == 3

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel data is positional, so the reader must take the values in exactly this order.
        dest.writeInt(effective_time)
        dest.writeInt(id)
        dest.writeInt(probability)
        dest.writeInt(reward_golds)
        dest.writeString(reward_name)
        dest.writeInt(reward_type)
        dest.writeString(reward_url)
        dest.writeInt(vip_level)
        dest.writeString(reward_tips)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardBean> = TypedParcelCreator(16)
    }
}
