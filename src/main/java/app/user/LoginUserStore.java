package app.user;

import app.parcel.CompanionFactory;
import com.prilevio.common.net.bean.LoginUserBean;

/**
 * The logged-in account as stored on the device (CompanionFactory reads it from the preferences),
 * or null before a login.
 */
public final class LoginUserStore {
    private LoginUserStore() {
    }

    public static LoginUserBean get() {
        return CompanionFactory.getLoginUser();
    }

    public static LoginUserBean getLoginUser() {
        return CompanionFactory.getLoginUser();
    }

    public static LoginUserBean getCurrentUser() {
        return CompanionFactory.getLoginUser();
    }
}
