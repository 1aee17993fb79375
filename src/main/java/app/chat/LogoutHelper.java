package app.chat;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.prilevio.app.ui.LoginActivity;

/**
 * Ends the session (kicked offline, credentials expired, logout, account deleted) and returns to
 * the login screen.
 */
public final class LogoutHelper {

    private LogoutHelper() {
    }

    /** Clears the login (LoginManager.logout2), closes every screen and opens the login screen. */
    public static void logout() {
        LoginManager.logout2();
        ActivityUtils.finishAllActivities();
        Application app = Utils.getApp();
        Intent intent = new Intent(app, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        app.startActivity(intent);
    }
}
