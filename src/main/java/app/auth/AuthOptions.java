/*
 * Immutable options value that copies a flag and a label out of a PermissionCallback and compares
 * instances by those two fields, so equal options also hash alike. DEFAULT is built once from a
 * callback whose flag is false.
 */
package app.auth;

import app.runtime2.PermissionCallback;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class AuthOptions implements Api.ApiOptions.Optional {
    public static final AuthOptions DEFAULT;
    public final boolean flag;
    public final String label;

    static {
        PermissionCallback callback = new PermissionCallback(3, false);
        callback.flag = Boolean.FALSE;
        DEFAULT = new AuthOptions(callback);
    }

    public AuthOptions(PermissionCallback callback) {
        // The flag is cast to Boolean and unboxed, so a callback whose flag is null throws a
        // NullPointerException here.
        this.flag = ((Boolean) callback.flag).booleanValue();
        this.label = (String) callback.label;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        authOptions.getClass();
        if (Objects.equal(null, null) && this.flag == authOptions.flag && Objects.equal(this.label, authOptions.label)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The leading null slot mirrors the constant first term checked in equals, so the hash
        // stays consistent with equality.
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.flag), this.label});
    }
}
