/*
 * Rebuilds a LocationGroup from a parcel by reading its id, title and country count, then handing
 * each country to CountryBean's own creator. newArray gives the Parcelable machinery a typed array
 * of the requested size.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.prilevio.common.bean.LocationGroup;
import com.prilevio.common.widget.countrycode.CountryBean;

import java.util.ArrayList;

/**
 * Reads a LocationGroup in the order LocationGroup.writeToParcel writes it: groupId, title, list
 * size, then each country.
 */
public final class LocationGroupCreator implements Parcelable.Creator<LocationGroup> {

    @Override
    public LocationGroup createFromParcel(Parcel parcel) {
        int groupId = parcel.readInt();
        String title = parcel.readString();
        int count = parcel.readInt();
        ArrayList<CountryBean> countries = new ArrayList<>(count);
        // Reads exactly count countries in sequence from the same parcel, so the order must match
        // the writer's. A count of 0 gives an empty list, and a negative count makes the ArrayList
        // constructor throw first.
        for (int i = 0; i != count; i++) {
            countries.add(CountryBean.CREATOR.createFromParcel(parcel));
        }
        return new LocationGroup(groupId, title, countries);
    }

    @Override
    public LocationGroup[] newArray(int size) {
        return new LocationGroup[size];
    }
}
