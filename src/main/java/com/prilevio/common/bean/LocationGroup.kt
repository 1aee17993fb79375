/*
 * A titled group of CountryBean entries that can be passed in a Parcel. writeToParcel writes the
 * id, the title, the list size and then each country, and LocationGroupCreator has to read them in
 * that same order.
 */
package com.prilevio.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prilevio.common.widget.countrycode.CountryBean
import parcel.LocationGroupCreator

@Keep
data class LocationGroup(
    var groupId : Int,
    var title : String,
    var countryList : ArrayList<CountryBean>,
):Parcelable{

    var isSelected : Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest)
        {
            writeInt(this@LocationGroup.groupId)
            writeString(this@LocationGroup.title)
            // The count comes before the entries, so a reader knows how many countries follow.
            writeInt(this@LocationGroup.countryList.size)
            for (country in this@LocationGroup.countryList){
                country.writeToParcel(this, flags)
            }
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<LocationGroup> = LocationGroupCreator()
    }
}
