/*
 * A parcelable gift record holding price, name, image and animation file address, ids, counts,
 * times and type flags, plus selection and animation state that only the app sets. Identity rests
 * on giftId(), which prefers gift_id and falls back to id, and both equals and hashCode use it.
 * writeToParcel writes the twelve constructor fields in a fixed order, and CREATOR is a
 * TypedParcelCreator built with code 9.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.TypedParcelCreator

@Keep
class GiftBean(
    var gift_gold: Int = 0,
    var gift_name: String?,
    var gift_url: String?,
    var gift_svga: String?, // | mp4
    var id: Int = 0,
    var gift_id: Int = 0,
    var gift_number: Int = 0,
    var number: Int = 0,
    var create_time: Long = 0,
    var expired_time: Long = 0,
    var gift_type: Int = 0,
    var is_box: Int = 0,
):
    Parcelable {
    @Transient var isSelected: Boolean = false
    /** The gift lists' name for [isSelected]. */
    @set:JvmName("setSelectedValue")
    var selected: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }
    var type =   0

    fun isMp4(): Boolean {
        gift_svga?.let {
            // The match is case-sensitive, so "a.MP4" gives false, and a null gift_svga gives
            // false.
            return it.endsWith("mp4", false)
        }
        return false
    }

    fun isSvga(): Boolean {
        gift_svga?.let {
            return it.endsWith("svga", false)
        }
        return false
    }

    var animType = ANIM_TYPE_SVGA

    override fun describeContents(): Int {
       return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is GiftBean) {
            // A gift with gift_id 0 and id 5 equals one with gift_id 5.
            return other.giftId() == giftId()
        }
        return false
    }

    fun giftId(): Int = if (gift_id == 0) id else gift_id

    override fun hashCode(): Int {
        return giftId()
    }

    val isBoxGift: Boolean
        get() = is_box == 1

    /**
     * Only the constructor fields are written, so isSelected, selected, type and animType do not
     * travel in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gift_gold)
        dest.writeString(gift_name)
        dest.writeString(gift_url)
        dest.writeString(gift_svga)
        dest.writeInt(id)
        dest.writeInt(gift_id)
        dest.writeInt(gift_number)
        dest.writeInt(number)
        dest.writeLong(create_time)
        dest.writeLong(expired_time)
        dest.writeInt(gift_type)
        dest.writeInt(is_box)
    }

    companion object {
        const val TYPE_BACKPACK_GIFT = 1

        const val ANIM_TYPE_SVGA = 0
        const val ANIM_TYPE_MP4 = 1

        @JvmField
        val CREATOR: Parcelable.Creator<GiftBean> = TypedParcelCreator(9)
    }
}
