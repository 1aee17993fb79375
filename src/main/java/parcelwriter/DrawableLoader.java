package parcelwriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes the numbered-field parcel format of Google Play services' SafeParcelable objects (the
 * format of SafeParcelWriter): an object opens with a header (the magic 20293) whose length is
 * filled in when it closes; each field has a header with its number and byte size.
 */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    /** Opens an object or a variable-size field; the returned position goes to endHeader. */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes what beginHeader opened at start, writing its byte size. */
    public static void endHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObject(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    public static void endObject(int start, Parcel parcel) {
        endHeader(start, parcel);
    }

    /** The header of a fixed-size field (4 for an int or boolean, 8 for a long). */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeFieldHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(id, parcel);
        parcel.writeString(value);
        endHeader(start, parcel);
    }

    /** A boxed boolean; null writes nothing. */
    public static void writeBoolean(Parcel parcel, int id, Boolean value) {
        if (value == null) {
            return;
        }
        writeFieldHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /** A list of strings; null writes nothing. */
    public static void writeList(Parcel parcel, int id, List value) {
        if (value == null) {
            return;
        }
        int start = beginHeader(id, parcel);
        parcel.writeStringList(value);
        endHeader(start, parcel);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeFieldHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        endHeader(start, parcel);
    }

    /** A list of parcelables, each written with a presence flag (as Parcel.writeTypedList does). */
    public static void writeTypedList(Parcel parcel, int id, List value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeFieldHeader(parcel, id, 0);
            }
            return;
        }
        int start = beginHeader(id, parcel);
        int size = value.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable item = (Parcelable) value.get(i);
            if (item == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                item.writeToParcel(parcel, 0);
            }
        }
        endHeader(start, parcel);
    }
}
