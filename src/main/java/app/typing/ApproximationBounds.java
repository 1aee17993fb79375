/*
 * An immutable pair of lower and upper values with value equality. Two instances are equal when
 * both fields are equal, with nulls allowed. The hash combines the two fields as 31 times the
 * lower hash plus the upper hash, with null counted as 0.
 */
package app.typing;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {

    public final Object lower;

    public final Object upper;

    public ApproximationBounds(Object obj, Object obj2) {
        this.lower = obj;
        this.upper = obj2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) obj;
        return Intrinsics.areEqual(this.lower, approximationBounds.lower) && Intrinsics.areEqual(this.upper, approximationBounds.upper);
    }

    public final int hashCode() {
        Object obj = this.lower;
        // For example, a lower hash of 2 and an upper hash of 3 give 2 * 31 + 3 = 65; with both
        // fields null the result is 0.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.upper;
        return iHashCode + (obj2 != null ? obj2.hashCode() : 0);
    }

    public final String toString() {
        return "ApproximationBounds(lower=" + this.lower + ", upper=" + this.upper + ')';
    }
}
