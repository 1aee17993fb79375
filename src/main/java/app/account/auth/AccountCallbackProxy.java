/*
 * Binder proxy typed as AccountCallbackMarker; it passes its binder and descriptor string
 * unchanged to the superclass.
 */
package app.account.auth;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

public final class AccountCallbackProxy extends zza implements AccountCallbackMarker {
    public AccountCallbackProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
