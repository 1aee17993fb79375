package sdk.crashguard

import java.util.Collections
import java.util.WeakHashMap
import util.Logger2

/**
 * The SDK's crash shield: code guarded by a class stops running once that class has thrown, so a
 * failing feature does not crash the app again and again. handle() marks the class and logs the
 * error; isCrashing() tells the guarded code to skip.
 */
object CrashGuard {
    private val crashing: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isCrashing(owner: Any): Boolean = crashing.contains(owner)

    @JvmStatic
    fun handle(owner: Any, error: Throwable) {
        crashing.add(owner)
        Logger2.logError(error)
    }
}
