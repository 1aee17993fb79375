package app.util

import android.view.View
import com.blankj.utilcode.util.TimeUtils

/** Small helpers of the home screen: the first items of a list, a date string, an action run on a clicked view. */
object CommonUtils {
    /** The first [count] items (all of them when the list is shorter), as a new list. */
    @JvmStatic
    fun <T> takeFirst(count: Int, list: List<T>): ArrayList<T> = ArrayList(list.take(count))

    /** [millis] written with [pattern], e.g. "yyyy-MM-dd". */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = TimeUtils.millis2String(millis, pattern)

    /** Runs [action] for the clicked [view]. */
    @JvmStatic
    fun performAction(view: View, action: (View) -> Any?) {
        action(view)
    }
}
