/*
 * Base for marker-typed stubs built with a null descriptor string; DEFAULT_VALUE is the constant
 * 0.
 */
package app.account.auth;

import com.google.android.gms.internal.auth.zzb;

public abstract class AccountStubBase extends zzb implements AccountCallbackMarker {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected AccountStubBase() {
        super(null);
    }
}
