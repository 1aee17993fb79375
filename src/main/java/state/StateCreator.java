package state;

import android.os.Parcel;
import android.os.Parcelable;

import widget.SavedState;

/**
 * The CREATOR of widget.SavedState (its callers pass kind 9): reads the superclass state with the given class
 * loader, then the checked flag.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
