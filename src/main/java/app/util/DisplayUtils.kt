package app.util

import util.ResourceUtils

/** Screen size helpers, handing on to ResourceUtils. */
object DisplayUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = ResourceUtils.dp2px(dp)
}
