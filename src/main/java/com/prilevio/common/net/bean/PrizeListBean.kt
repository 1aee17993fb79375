/*
 * Holds prize-list tip strings, an h5_url and a nullable RewardBean list, and writes them into an
 * Android Parcel for the shared CREATOR to rebuild.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class PrizeListBean(
    var h5_url: String? = null,
    var reward_tips: String? = null,
    var vip_tips: String? = null,
    var list: ArrayList<RewardBean>? = null
) : Parcelable {
    override fun toString(): String {
        return "PrizeListBean(h5_url=$h5_url, reward_tips=$reward_tips, vip_tips=$vip_tips, list=$list)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(h5_url)
        dest.writeString(reward_tips)
        dest.writeString(vip_tips)
        // Copied to a local so the null check smart-casts, which a mutable property does not
        // allow.
        val list = this.list
        // Example: null writes just 0; an empty list writes 1 then 0; two rewards write 1, 2, then
        // each reward's own fields, so the reader can tell null from empty.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        // Shared creator; index 14 selects this bean type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PrizeListBean> = TypedParcelCreator(14)
    }
}
