/*
 * Hands the value to JsonUtils.toJson; @JvmStatic gives Java a static call.
 */
package support

import util.JsonUtils

/** Object-to-JSON conversion (util.JsonUtils). */
object JsonConverter {
    @JvmStatic
    fun toJson(value: Any?): String = JsonUtils.toJson(value)
}
