package base;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.prilevio.app.ui.message.VerifyUserActivity;

/**
 * Two app helpers called by these names: the app's version name (the game SDK state in app.util3.AppContext
 * keeps it) and opening the verify-user page for a user id (ChatUiEventProxy).
 */
public final class AppHelper {
    private AppHelper() {
    }

    public static String getAppVersion() {
        return AppUtils.getAppVersionName();
    }

    public static void startVerifyUserActivity(Context context, int userId) {
        VerifyUserActivity.start(context, userId);
    }
}
