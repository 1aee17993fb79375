/*
 * Waits five seconds, then asks the loader to dismiss, passing along the count given at
 * construction unchanged. It can run as a direct suspend call or as a coroutine body that a
 * launcher starts through invoke.
 */
package app.gift

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

internal class DelayedDismissTask(private val holder: GroupMessageLoader, private val count: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        delay(5000L)
        holder.dismiss(count)
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
