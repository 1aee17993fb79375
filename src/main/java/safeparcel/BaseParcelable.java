package safeparcel;

import parcelbase.ParcelableBase;

/** The numbered-field parcelable base under the name the measurement records use: {@link ParcelableBase}. */
public abstract class BaseParcelable extends ParcelableBase {
}
