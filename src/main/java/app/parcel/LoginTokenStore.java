package app.parcel;

import com.prilevio.common.net.bean.LoginTokenBean;

/**
 * The stored login token under the name the Java callers use; CompanionFactory reads it.
 */
public final class LoginTokenStore {

    private LoginTokenStore() {
    }

    public static LoginTokenBean getLoginToken() {
        return CompanionFactory.getLoginToken();
    }
}
