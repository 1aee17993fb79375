/*
 * Holds a medal's details, expire_time, id and prop_name/prop_svga/prop_url strings, and lets it
 * cross an Android Parcel through writeToParcel plus the shared CREATOR.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
data class MedalBean(
    var details: String? = null,
    var expire_time: Long = 0,
    var id: Int = 0,
    var prop_name: String? = null,
    var prop_svga: String? = null,
    var prop_url: String? = null
) : Parcelable {
    /**
     * Declared outside the constructor, so the generated equals, hashCode and copy ignore it, and
     * writeToParcel never writes it.
     */
    @Transient
    var isSelected = false

    @Transient
    var isUsed = false

    override fun toString(): String {
        return "MedalBean(details=$details, expire_time=$expire_time, id=$id, prop_name=$prop_name, prop_svga=$prop_svga, prop_url=$prop_url)"
    }

    /**
     * Writes the six constructor fields in declaration order; the creator must read them back in
     * exactly this order and with these types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(details)
        dest.writeLong(expire_time)
        dest.writeInt(id)
        dest.writeString(prop_name)
        dest.writeString(prop_svga)
        dest.writeString(prop_url)
    }

    override fun describeContents(): Int = 0

    companion object {
        // Shared creator; index 13 selects this bean type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MedalBean> = TypedParcelCreator(13)
    }
}
