/*
 * Models one entry of a country-code list: ids, code, display name, locale and selection or header
 * flags, plus an asset path for its icon built from the locale. It supports both Serializable and
 * Parcelable.
 */
package com.prilevio.common.widget.countrycode

import com.google.gson.annotations.SerializedName as FieldName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class CountryBean : Serializable,Parcelable {
    //国家ID
    var id: Int = 0
    //国家码
    var code: Int = 0
    //锁定显示的集合ID
    var groupId: Int = 0
    //国家名称
    @FieldName("en")
    var name: String = ""
    //国家代码
    var locale: String = ""
    //是否选中
    var isSelected: Boolean = false
    //前面显示首字母
    var showTitle: Boolean = false
    //最后一个
    var isLas: Boolean = false

    var lasCount: Int = 0

    fun icon(): String {
        return "file:///android_asset/country/icon/$locale.png"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        // Reads back the single marker int that writeToParcel writes.
        @JvmField
        val CREATOR: Parcelable.Creator<CountryBean> = object : Parcelable.Creator<CountryBean> {
            // Reading the marker moves the parcel position past it; the returned bean keeps its
            // default field values.
            override fun createFromParcel(source: Parcel): CountryBean {
                source.readInt()
                return CountryBean()
            }

            override fun newArray(size: Int): Array<CountryBean?> = arrayOfNulls(size)
        }
    }
}
