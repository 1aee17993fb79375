/*
 * Immutable name and phone-number pair that behaves as a value: two contacts are equal, and hash
 * alike, when both fields match.
 */
package app.chatroom.ui2;

import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;

public final class Contact {
    public final String name;
    public final String phoneNumber;

    public Contact(String str, String str2) {
        this.name = str;
        this.phoneNumber = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Contact)) {
            return false;
        }
        Contact contact = (Contact) obj;
        // Intrinsics.areEqual compares null-safely, so two contacts that both have a null phone
        // number still count as equal.
        if (!Intrinsics.areEqual(this.name, contact.name) || !Intrinsics.areEqual(this.phoneNumber, contact.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the name's hash times 31 plus the phone's hash, and a null phone number adds
        // 0; name "A" with no phone gives 65 × 31 = 2015. The name is dereferenced directly, so it
        // must be non-null here.
        int hashCode = this.name.hashCode() * 31;
        String str = this.phoneNumber;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Contact(name=");
        sb.append(this.name);
        sb.append(", phoneNumber=");
        return StringFormat.appendAndBuild(this.phoneNumber, ")", sb);
    }
}
