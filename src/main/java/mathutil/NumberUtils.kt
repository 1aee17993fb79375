package mathutil

object NumberUtils {
    /** [value] rounded to the nearest whole number. */
    fun round(value: Float): Int = Math.round(value)
}
