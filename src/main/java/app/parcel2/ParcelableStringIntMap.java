/*
 * Keeps a two-way lookup between names and integer ids, filled from a list of NameIdPair, and
 * writes it to a Parcel by turning the name-to-id map back into a list.
 */
package app.parcel2;

import creators.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import parcelbase.ParcelableBase;
import parcelwriter.DrawableLoader;

public final class ParcelableStringIntMap extends ParcelableBase {

    public ParcelableStringIntMap(int version,
                           ArrayList
                                           nameIdPairs) {
        this.version = version;
        this.nameToId = new HashMap();
        this.idToName = new SparseArray();

        int size = nameIdPairs.size();
        for (int i = 0; i < size; i++) {
            // Each element must be a NameIdPair or the cast throws. When a name or id repeats, the
            // later pair overwrites the earlier entry in that map.
            NameIdPair nameIdPair = (NameIdPair) nameIdPairs.get(i);
            String name = nameIdPair.name;
            int id = nameIdPair.id;
            this.nameToId.put(name, id);
            this.idToName.put(id, name);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int n = DrawableLoader.beginHeader(20293, parcel);
        DrawableLoader.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(version);
        // Only nameToId is written; idToName is not. Pairs follow HashMap key order rather than
        // the input order, and each one is rebuilt with version 1.
        ArrayList aList = new ArrayList();
        Set iter = nameToId.keySet();
        iter.
                forEach((t)->{
                    aList.add(
                            new NameIdPair((String) t, (int) (Integer) nameToId.get(t)));
                });

        DrawableLoader.writeTypedList(parcel, 2, aList, false);
        DrawableLoader.endHeader(n, parcel);
    }

    public final int version;

    public final HashMap nameToId;

    public final SparseArray idToName;

    public static final Parcelable.Creator<ParcelableStringIntMap> CREATOR = new ParcelCreatorFactory(19);
}
