/*
 * Describes a Ludo play mode by mode, chess_num and item, and implements Parcelable so Android can
 * pass it in a Parcel. writeToParcel and CREATOR must use the same field order: mode, chess_num,
 * item.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LudoPlayMode(
    var mode: Int = 0,
    var chess_num: Int = 2,
    var item: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all three fields, the same comparison a data class generates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LudoPlayMode) return false

        if (mode != other.mode) return false
        if (chess_num != other.chess_num) return false
        if (item != other.item) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31: mode 1, chess_num 2, item 0 gives (1*31+2)*31+0 = 1023.
     */
    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + chess_num
        result = 31 * result + item
        return result
    }

    /**
     * Writes three ints in constructor order; adding a field means reading it at the same position
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mode)
        dest.writeInt(chess_num)
        dest.writeInt(item)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LudoPlayMode> = object : Parcelable.Creator<LudoPlayMode> {
            // reads the fields in the order writeToParcel wrote them
            override fun createFromParcel(parcel: Parcel): LudoPlayMode =
                LudoPlayMode(parcel.readInt(), parcel.readInt(), parcel.readInt())

            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<LudoPlayMode?> = arrayOfNulls(size)
        }
    }
}
