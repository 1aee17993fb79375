/*
 * Reveals a hidden test login button on the login screen after a rapid series of taps, and only
 * when the installed app is debuggable. onClick counts taps whose gap from the previous tap is
 * under 666 ms, and the tenth one calls enableDebugLogin. That method reads the package's
 * ApplicationInfo flags before it touches the activity's login binding. Tap state lives in
 * lastClickTime and clickCount on the listener, so the count only builds up while one instance
 * serves the same view.
 */
package app.common.startup;

import android.content.pm.PackageManager;
import android.view.View;

import com.prilevio.app.ui.LoginActivity;

import app.ui.binding.LoginBinding;

import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DebugTapListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Wall-clock time in ms of the previous tap. It starts at 0, so the first tap always begins a
     * fresh series.
     */
    public long lastClickTime;
    public int clickCount;

    public DebugTapListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    // Shows the test login button, but only on a debuggable build.
    public final void enableDebugLogin(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        boolean isDebug = false;
        String applicationID = ResourceUtils.getAppContext().getPackageName();
        if (!ResourceUtils.isBlank(applicationID)) {
            try {
                PackageManager packageManager = ResourceUtils.getAppContext().getPackageManager();
                // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. If the package is not found, isDebug
                // stays false and the button stays hidden.
                boolean debugEnable = (packageManager.getApplicationInfo(applicationID, 0).flags & 2) != 0;
                isDebug = debugEnable;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (isDebug) {
            LoginBinding loginBinding = (LoginBinding) this.activity.getBinding();
            View loginBtnTest = loginBinding.loginBtnTest;
            Intrinsics.checkNotNullExpressionValue(loginBtnTest, "loginBtnTest");
            // 0 is View.VISIBLE.
            loginBtnTest.setVisibility(0);
        }
    }

    @Override
    public final void onClick(View view) {
        long clickTime = System.currentTimeMillis();
        // The tenth tap in a quick series triggers the debug login.
        if (clickTime - this.lastClickTime < 666) {
            this.clickCount++;
            if (this.clickCount == 10) {
                enableDebugLogin(view);
            } else {
                // The eleventh quick tap makes the count 11, which resets it to 1. The next
                // trigger therefore comes on the twentieth consecutive quick tap.
                if (this.clickCount >= 10) {
                    this.clickCount = 1;
                }
                Intrinsics.checkNotNullParameter(view, "v");
            }
        } else {
            this.clickCount = 1;
            Intrinsics.checkNotNullParameter(view, "v");
        }
        // Updated on every tap, so each gap is measured from the tap just before it and not from
        // the start of the series.
        this.lastClickTime = clickTime;
    }
}
