package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide background scope for cache writes: runs on the IO dispatcher, and one failed job does not cancel
 * the others.
 */
object AppDataScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
