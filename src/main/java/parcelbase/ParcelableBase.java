package parcelbase;

import android.os.Parcelable;

/** Base of the numbered-field parcelables (Play services' AbstractSafeParcelable): no special contents. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
