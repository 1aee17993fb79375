package logging

import util.Logger2

/** Logs a caught throwable (Logger2's error log). */
fun logError(t: Throwable) = Logger2.logError(t)
