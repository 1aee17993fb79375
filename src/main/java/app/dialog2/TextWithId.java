/*
 * Immutable pair of display text and an int id, used as a list item value, with equality, hashing
 * and toString over both fields.
 */
package app.dialog2;

import kotlin.jvm.internal.Intrinsics;

public final class TextWithId {
    public final String text;
    public final int id;

    public TextWithId(String text, int id) {
        // A null text throws here, which lets hashCode call text.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextWithId)) {
            return false;
        }
        TextWithId textWithId = (TextWithId) obj;
        return Intrinsics.areEqual(this.text, textWithId.text) && this.id == textWithId.id;
    }

    @Override
    public final int hashCode() {
        // For example, text "a" (hash 97) with id 2 gives 97 * 31 + 2 = 3009.
        return (this.text.hashCode() * 31) + this.id;
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ", id=" + this.id + ')';
    }
}
