package com.prilevio.app

import com.prilevio.app.ui.LoginActivity
import com.prilevio.app.ui.MainActivity
import com.prilevio.app.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"): runs the program in Robolectric against the API replacement,
 * from the splash through the debug login to the main screen, printing what each screen shows and
 * saving a picture of each under target/start/. Not a test (surefire's default pattern skips it):
 * `mvn -B test -Dtest=StartRun [-Dstart.user=ID]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun run() {
        val driver = StartDriver()
        try {
            val splash = driver.launch(SplashActivity::class.java)
            show(driver, splash, "1-splash")
            val login = driver.follow(LoginActivity::class.java)
            show(driver, login, "2-login")
            driver.debugLogin(login, System.getProperty("start.user") ?: "100001")
            val main = try {
                driver.follow(MainActivity::class.java)
            } catch (e: AssertionError) {
                println("[start] the main screen was not reached: ${e.message}")
                null
            }
            if (main != null) {
                driver.pumpUntil(3000) { false }
                show(driver, main, "3-main")
            }
            println("[start] API calls: " + driver.server.calls)
        } finally {
            driver.stop()
        }
    }

    private fun show(driver: StartDriver, activity: android.app.Activity, name: String) {
        val file = driver.picture(activity, name)
        println("[start] ${activity.javaClass.simpleName}: ${driver.texts(activity.window.decorView)} -> $file")
    }
}
