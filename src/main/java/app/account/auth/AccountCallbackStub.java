/*
 * Receives incoming binder calls and routes them by code. Code 1 reads an Account and calls
 * onAccount. Code 2 reads a boolean and calls onResult. Any other code returns false, which leaves
 * the call unhandled.
 */
package app.account.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.internal.auth.zzb;
import com.google.android.gms.internal.auth.zzc;

public abstract class AccountCallbackStub extends zzb implements AccountCallback {
    public AccountCallbackStub(String str) {
        super(str);
    }

    @Override // com.google.android.gms.internal.auth.zzb
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            Account account = (Account) zzc.zza(data, Account.CREATOR);
            zzc.zzb(data);
            onAccount(account);
        } else {
            if (code != 2) {
                return false;
            }
            // Any non-zero int is read as true.
            boolean result = data.readInt() != 0;
            zzc.zzb(data);
            onResult(result);
        }
        return true;
    }
}
