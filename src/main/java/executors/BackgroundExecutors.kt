package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The background thread pool the game package downloads hand their install work to. */
object BackgroundExecutors {
    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
