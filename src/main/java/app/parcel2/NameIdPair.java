/*
 * Holds a name with an integer id and writes them to a Parcel as three numbered fields inside a
 * header that DrawableLoader opens and closes.
 */
package app.parcel2;

import creators.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import parcelbase.ParcelableBase;
import parcelwriter.DrawableLoader;

public final class NameIdPair extends ParcelableBase {

    public NameIdPair(int version,
                    String name, int ident) {
        this.version = version;
        this.name = name;
        this.id = ident;
    }

    /**
     * This shorter form fixes the version at 1.
     */
    public NameIdPair(String name, int id) {
        this.version = 1;
        this.name = name;
        this.id = id;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginHeader must be passed to endHeader after the last field.
        // Fields are written in order: 1 version, 2 name, 3 id.
        int n = DrawableLoader.beginHeader(20293, parcel);
        DrawableLoader.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(version);
        DrawableLoader.writeString(parcel, 2, name, false);
        DrawableLoader.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(id);
        DrawableLoader.endHeader(n, parcel);
    }

    public final int version;

    public final String name;

    public final int id;

    public static final Parcelable.Creator<NameIdPair> CREATOR = new ParcelCreatorFactory(20);
}
