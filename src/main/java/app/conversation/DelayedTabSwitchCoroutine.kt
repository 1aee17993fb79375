/*
 * Waits half a second, then moves the parent SearchFragment's view pager to page 1. The
 * two-argument invoke lets a Java-side launcher run the suspend body as a coroutine with the given
 * completion.
 */
package app.conversation

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DelayedTabSwitchCoroutine(private val fragment: ListStateFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun invoke() {
        delay(500)
        // The cast has no check, so the fragment must sit inside a SearchFragment or this throws
        // ClassCastException.
        val binding = (fragment.parentFragment as SearchFragment).binding
        binding.viewPager.setCurrentItem(1)
    }

    /** Runs [invoke] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)
}
