/*
 * Binder interface that hands back either an Account or a boolean result.
 */
package app.account.auth;

import android.accounts.Account;
import android.os.IInterface;

public interface AccountCallback extends IInterface {
    void onAccount(Account account);

    void onResult(boolean result);
}
