/*
 * Waits 500 ms, starts the login screen from the splash activity's context, then finishes the
 * splash activity so Back skips it.
 */
package app.common.startup

import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.SplashActivity
import kotlinx.coroutines.delay

/**
 * 从启动页延迟后跳转到登录页。
 */
class SplashToLoginNavigator(
    private val activity: SplashActivity
) {
    suspend operator fun invoke() {
        delay(500)
        LoginActivity.start(activity.context)
        activity.finish()
    }
}
