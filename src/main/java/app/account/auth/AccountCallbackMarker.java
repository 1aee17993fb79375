/*
 * Empty binder interface that gives callback proxies and stubs a shared type.
 */
package app.account.auth;

import android.os.IInterface;

public interface AccountCallbackMarker extends IInterface {
}
