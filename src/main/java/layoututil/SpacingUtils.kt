package layoututil

object SpacingUtils {
    /** The space [total] leaves after [count] items of [size], split into [parts]. */
    fun gap(size: Int, count: Float, total: Int, parts: Float): Float = (total - size * count) / parts
}
