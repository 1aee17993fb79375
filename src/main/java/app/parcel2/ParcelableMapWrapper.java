/*
 * Wraps one ParcelableStringIntMap with a version number and writes both into a Parcel as fields 1
 * and 2, between DrawableLoader header calls.
 */
package app.parcel2;

import creators.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.ParcelableBase;
import parcelwriter.DrawableLoader;

public final class ParcelableMapWrapper extends ParcelableBase {

    public ParcelableMapWrapper(int version,
            ParcelableStringIntMap data) {
        this.version = version;
        this.data = data;
    }

    /**
     * This form defaults the version to 1.
     */
    public ParcelableMapWrapper(ParcelableStringIntMap data) {
        this.version = 1;
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int n = DrawableLoader.beginHeader(20293, parcel);
        DrawableLoader.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // The nested map is written as a Parcelable, with the caller's flags passed through
        // unchanged.
        DrawableLoader.writeParcelable(parcel, 2, data, flags, false);
        DrawableLoader.endHeader(n, parcel);
    }

    public final int version;

    public final ParcelableStringIntMap data;

    public static final Parcelable.Creator<ParcelableMapWrapper> CREATOR = new ParcelCreatorFactory(18);
}
