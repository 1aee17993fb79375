/*
 * After a 500 ms pause, logs how long the app took since App.startTime and opens MainActivity. It
 * passes tab 2 with the splash's pending offline message when there is one, or tab 0 otherwise,
 * and then finishes the splash activity.
 */
package app.common.startup

import android.content.Intent
import android.os.Parcelable
import com.prilevio.app.App
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import kotlinx.coroutines.delay
import util.Logger2

internal class SplashNavigator(
    private val activity: SplashActivity
) {
    suspend fun navigate() {
        delay(500)
        val currentTimeMillis = System.currentTimeMillis()
        Logger2.println(4, "AppStart", "App启动->开始跳转主页面用时:" + (currentTimeMillis - App.startTime) + "ms")
        if (activity.pendingOfflineMessage != null) {
            val intent = Intent(activity.context, MainActivity::class.java)
            intent.putExtra("indexTab", 2)
            intent.putExtra("offlineMessageBean", activity.pendingOfflineMessage)
            activity.context.startActivity(intent)
        } else {
            val intent = Intent(activity.context, MainActivity::class.java)
            intent.putExtra("indexTab", 0)
            // The null is typed as Parcelable? so Kotlin can pick a single putExtra overload.
            intent.putExtra("offlineMessageBean", null as Parcelable?)
            activity.context.startActivity(intent)
        }
        activity.finish()
    }
}
