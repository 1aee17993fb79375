/*
 * After 100 ms, restarts ride animation playback, but only when the queue still has a head entry.
 * Through invoke, a launcher can start it as a coroutine body, and run can also be called directly
 * from suspend code.
 */
package app.gift

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

internal class QueuePeekTask(private val holder: RideAnimQueue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        delay(100L)
        if (holder.queue.peek() != null) {
            holder.tryStartPlayCombinations()
        }
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
