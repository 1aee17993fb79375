/*
 * Holds apply_time and id and carries them through an Android Parcel. The shared CREATOR at index
 * 2 rebuilds the object.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class CpApplyBean(
    var apply_time: Long = 0L,
    var id: Int = 0
) : Parcelable {

    /**
     * The Long comes before the Int, and the creator must read them in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(apply_time)
        dest.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; the index selects the type it builds.
        @JvmField
        val CREATOR: Parcelable.Creator<CpApplyBean> = TypedParcelCreator(2)
    }
}
