package util

import android.app.Activity
import android.view.Window
import com.blankj.utilcode.util.BarUtils

// The view helpers the base fragments and dialogs import from here.

fun currentActivity(): Activity? = ResourceUtils.getTopActivity()

fun hideKeyboard(activity: Activity) = ResourceUtils.hideKeyboard(activity)

/** The navigation bar height, as BarUtils reports it (0 when there is none). */
val Window.navigationBarHeight: Int
    get() = BarUtils.getNavBarHeight()

/** isDark: dark status bar icons (light status bar mode). */
fun setStatusBarDark(window: Window, isDark: Boolean) = BarUtils.setStatusBarLightMode(window, isDark)

fun dp(value: Int): Int = ResourceUtils.dp(value)

/** dp to px, as an int. */
val Int.dp: Int
    get() = ResourceUtils.dp(this)

val Float.dp: Int
    get() = ResourceUtils.dp(this)

fun color(id: Int): Int = ResourceUtils.getColor(id)

fun string(id: Int): String = ResourceUtils.getString(id)

/** Whether the app's resources are in landscape orientation. */
fun isLandscape(): Boolean =
    com.blankj.utilcode.util.Utils.getApp().resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE

/** The view's location on screen (x, y), where an overlay item is anchored. */
fun viewAnchor(view: android.view.View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }
