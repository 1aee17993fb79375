/*
 * Carries one prop item and passes it between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same eight fields in the same order. isSelected is
 * declared in the body, so it is not parcelled and is not part of equals or hashCode.
 */
package com.prilevio.common.net.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PropBean(var expire_time: Int=0,var id:Int=0, var prop_name: String?=null, var prop_price: Int=0, var prop_svga: String?=null, var prop_url: String?=null,
                    var is_buy:Boolean=false,var type:Int=0) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PropBean>{
        /**
         * A null source gives zero ints, null strings and is_buy false. Reading out of write order
         * would shift every later field.
         */
        override fun createFromParcel(source: Parcel?): PropBean {
            val expire_time = source?.readInt() ?: 0
            val id = source?.readInt() ?: 0
            val prop_name = source?.readString()
            val prop_price = source?.readInt() ?: 0
            val prop_svga = source?.readString()
            val prop_url = source?.readString()
            // Any stored int other than 1, or a null source, reads as false.
            val is_buy =source?.readInt() == 1
            val type = source?.readInt() ?: 0
            return PropBean(expire_time, id, prop_name, prop_price, prop_svga, prop_url, is_buy,type)
        }

        override fun newArray(size: Int): Array<out PropBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.expire_time)
        dest.writeInt(this.id)
        dest.writeString(this.prop_name)
        dest.writeInt(this.prop_price)
        dest.writeString(this.prop_svga)
        dest.writeString(this.prop_url)
        dest.writeInt(if (this.is_buy){1}else{0})
        dest.writeInt(this.type)
    }

    /**
     * Marked transient, so JVM serialization also skips this field.
     */
    @Transient
    var isSelected:Boolean=false
}

/** The dialogs' call form of [PropBean.is_buy]. */
fun PropBean.is_buy(): Boolean = is_buy
