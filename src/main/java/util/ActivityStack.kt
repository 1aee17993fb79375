package util

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** The app's running activities, as blankj's ActivityUtils keeps them. */
object ActivityStack {
    /** The activity on top, or null when none is running. */
    @JvmStatic
    fun topActivity(): Activity? = ActivityUtils.getTopActivity()
}
