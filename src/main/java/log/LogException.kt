package log

import util.Logger2

/** Logs a caught throwable (Logger2's error log). */
fun logException(t: Throwable) = Logger2.logError(t)
