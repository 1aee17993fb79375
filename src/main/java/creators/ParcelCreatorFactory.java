/*
 * Parses one framed object out of a Parcel. objectEnd reads the object header and returns the end
 * position. createFromParcel then walks the field headers up to that end, keeps only the fields
 * its kind knows, and builds the object for that kind. The same kind also picks the array type in
 * newArray.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel2.NameIdPair;
import app.parcel2.ParcelableMapWrapper;
import app.parcel2.ParcelableStringIntMap;

/**
 * Reads back the numbered-field parcelables that parcelwriter.DrawableLoader writes; kind picks
 * the class: 18 ParcelableMapWrapper (1 version, 2 map), 19 ParcelableStringIntMap (1 version,
 * 2 list of NameIdPair), 20 NameIdPair (1 version, 2 name, 3 id). Unknown field numbers are skipped.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = objectEnd(parcel);
        int version = 0;
        String name = null;
        int id = 0;
        ParcelableStringIntMap map = null;
        ArrayList pairs = null;
        // Each field is read from its start and then skipped to start plus size, so a field that
        // is read short, or not read at all, still leaves the position at the next header.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int field = header & 0xFFFF;
            int size = fieldSize(header, parcel);
            int start = parcel.dataPosition();
            if (field == 1) {
                version = parcel.readInt();
            } else if (field == 2 && kind == 18) {
                map = (ParcelableStringIntMap) ParcelableStringIntMap.CREATOR.createFromParcel(parcel);
            } else if (field == 2 && kind == 19) {
                pairs = parcel.createTypedArrayList(NameIdPair.CREATOR);
            } else if (field == 2 && kind == 20) {
                name = parcel.readString();
            } else if (field == 3 && kind == 20) {
                id = parcel.readInt();
            }
            parcel.setDataPosition(start + size);
        }
        // Jumps to the object end even if the last field's size carried the position past it, so
        // the caller continues right after this object.
        parcel.setDataPosition(end);
        switch (kind) {
            case 18:
                return new ParcelableMapWrapper(version, map);
            case 19:
                return new ParcelableStringIntMap(version, pairs != null ? pairs : new ArrayList());
            // Kind 20, and any kind other than 18 or 19, builds a NameIdPair.
            default:
                return new NameIdPair(version, name, id);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 18:
                return new ParcelableMapWrapper[size];
            case 19:
                return new ParcelableStringIntMap[size];
            default:
                return new NameIdPair[size];
        }
    }

    /** Reads an object header (magic 20293) and returns where the object ends. */
    private static int objectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(header, parcel);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return start + size;
    }

    private static int fieldSize(int header, Parcel parcel) {
        // The low 16 bits are the field number and the high 16 bits are the size, unless they are
        // all ones; then the next int is the size. Header 0x00080002 is field 2 of 8 bytes, while
        // 0xFFFF0002 reads its size from the following int.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }
}
