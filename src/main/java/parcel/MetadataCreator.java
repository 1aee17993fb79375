/*
 * Recreates media metadata objects from a parcel, with one creator instance per kind.
 * createFromParcel and newArray branch on the same kind, so the object and array types always
 * agree. Most kinds read through the class's Parcel constructor or plain field reads, while kind 9
 * reads a whole list.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import media.metadata.MotionPhotoMetadata;
import media.metadata.SlowMotionSegment;
import media.metadata.SlowMotionSegments;
import media.metadata.SmtaMetadata;

/**
 * The CREATOR of the media/metadata entries; kind picks the class: 8 MotionPhotoMetadata, 9 SlowMotionSegments
 * (a list of SlowMotionSegment), 10 SlowMotionSegment (long, long, int), 11 SmtaMetadata.
 */
public final class MetadataCreator implements Parcelable.Creator {
    public final int kind;

    public MetadataCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Every kind other than 8, 9 and 10 falls to SmtaMetadata, not only 11.
        switch (kind) {
            case 8:
                return new MotionPhotoMetadata(in);
            case 9:
                ArrayList segments = new ArrayList();
                // readList uses the SlowMotionSegment class loader to recreate the list's
                // parcelable elements.
                in.readList(segments, SlowMotionSegment.class.getClassLoader());
                return new SlowMotionSegments(segments);
            case 10:
                // Java evaluates arguments left to right, so the two longs are read in parcel
                // order before the int.
                return new SlowMotionSegment(in.readLong(), in.readLong(), in.readInt());
            default:
                return new SmtaMetadata(in);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new MotionPhotoMetadata[size];
            case 9:
                return new SlowMotionSegments[size];
            case 10:
                return new SlowMotionSegment[size];
            default:
                return new SmtaMetadata[size];
        }
    }
}
