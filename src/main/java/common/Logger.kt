package common

import util.Logger2

/** Log lines of the room game panels (util.Logger2 does the logging). */
object Logger {
    @JvmStatic
    fun info(message: String?) = Logger2.info(message)

    @JvmStatic
    fun debug(message: String?) = Logger2.debug(message)

    @JvmStatic
    fun error(message: String?) = Logger2.error(message)
}
