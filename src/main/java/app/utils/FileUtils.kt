package app.utils

import com.blankj.utilcode.util.ConvertUtils

/** File helpers of the KTV screens. */
object FileUtils {
    /** A byte count as a readable size (e.g. 1.5MB); null counts as 0. */
    @JvmStatic
    fun formatSize(size: Long?): String = ConvertUtils.byte2FitMemorySize(size ?: 0L)
}
