/*
 * Prop item that can be passed between Android components as a Parcelable. Its constructor fields
 * are written to and read from the Parcel in one fixed order. Status helpers turn prop_status into
 * owned, equipped or not-owned checks. The two selection flags are held only in memory. They are
 * not part of equality and are not carried through a Parcel.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BackpackBean(
        var prop_id: Int = 0,
        var prop_name: String? = null,
        var source: String? = null,
        var prop_url: String? = null,
        var prop_svga: String? = null,
        var active_url: String? = null,
        var prop_status: Int = -1, // 1 => 未装备 ，0 => 未拥有 2 => 已装备
        var prop_price: Int = 0,
        var start_time: Long = 0,
        var end_time: Long = 0,
        var type: Int = 0,
        var number: Int = 0
) : Parcelable {
    /**
     * Holds the type constants and the CREATOR that Android looks up by name when it rebuilds a
     * Parcelable.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_GIFT = 2
        const val TYPE_RIDE = 3

        // Reads the fields in the same order as writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<BackpackBean> = object : Parcelable.Creator<BackpackBean> {
            override fun createFromParcel(parcel: Parcel): BackpackBean {
                return BackpackBean(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt()
                )
            }

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int): Array<BackpackBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it, and
     * writeToParcel skips it, so it is false again after unparceling.
     */
    @Transient
    var isSelected: Boolean = false

    @Transient
    var isUsed: Boolean = false

    /**
     * True only for status 0; the default of -1 makes isLock, isUnused and isInUsed all false.
     */
    fun isLock(): Boolean {
        return prop_status == 0
    }

    fun isUnused(): Boolean {
        return prop_status == 1
    }

    fun isInUsed(): Boolean {
        return prop_status == 2
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly: a field added here must be read in the
     * same position there, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prop_id)
        dest.writeString(prop_name)
        dest.writeString(source)
        dest.writeString(prop_url)
        dest.writeString(prop_svga)
        dest.writeString(active_url)
        dest.writeInt(prop_status)
        dest.writeInt(prop_price)
        dest.writeLong(start_time)
        dest.writeLong(end_time)
        dest.writeInt(type)
        dest.writeInt(number)
    }


}
