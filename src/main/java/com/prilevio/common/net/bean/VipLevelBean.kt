/*
 * Carries a user's VIP level record with its add, expiry and update times, and writes it to a
 * Parcel for passing between Android components.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TypedParcelCreator

/**
 * 用戶VIP等級
 */
@Keep
data class VipLevelBean(
    var add_time: Long = 0,
    var expire_time: Long = 0,
    var update_time: Long = 0,
    var user_id: Int = 0,
    var vip_level: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three longs, then two ints, in declaration order; the reading side must use the same
     * types and order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(add_time)
        dest.writeLong(expire_time)
        dest.writeLong(update_time)
        dest.writeInt(user_id)
        dest.writeInt(vip_level)
    }

    companion object {
        /**
         * Makes CREATOR a static field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VipLevelBean> =
            TypedParcelCreator(24)
    }

}
