/*
 * Carries the selected tab index through a view state save: writeToParcel appends it after the
 * base state, and CREATOR rebuilds the object through the private constructor, which reads both
 * back in that order.
 */
package tabbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of the bottom bar: the selected tab.
 */
public final class BottomBarSavedState extends View.BaseSavedState {
    public int selectedIndex;

    public BottomBarSavedState(Parcelable superState) {
        super(superState);
    }

    private BottomBarSavedState(Parcel source) {
        super(source);
        // Read after the base state, mirroring writeToParcel; reading in any other order would
        // misread the parcel.
        selectedIndex = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(selectedIndex);
    }

    public static final Creator<BottomBarSavedState> CREATOR = new Creator<BottomBarSavedState>() {
        @Override
        public BottomBarSavedState createFromParcel(Parcel source) {
            return new BottomBarSavedState(source);
        }

        @Override
        public BottomBarSavedState[] newArray(int size) {
            return new BottomBarSavedState[size];
        }
    };
}
