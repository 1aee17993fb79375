/*
 * A suspend task for EditProfileFragment. It waits 200 ms, and in mode 0 first clears focus from
 * the name and content fields. It then scrolls to the content field if that field still has focus,
 * or otherwise scrolls back to the origin. invoke lets Java-side launchers start it as a coroutine
 * body.
 */
package app.level

import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

class ScrollToFocusCoroutine(
    val mode: Int,
    val fragment: EditProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend fun run() {
        // delay is cancellable, so cancelling the caller's job before the 200 ms pass skips all
        // focus and scroll work.
        delay(200L)
        val d = fragment
        if (mode == 0) {
            val binding = d.binding
            binding.etName.clearFocus()
            d.binding.etContent.clearFocus()
        }
        val binding = d.binding
        if (binding.etContent.hasFocus()) {
            EditProfileFragment.scrollToContent(d)
        } else {
            val binding2 = d.binding
            // Scrolls by the negative of the current offsets. For example, scrollY 300 and scrollX
            // 0 give smoothScrollBy(0, -300), which returns to the top.
            binding2.scrollView.smoothScrollBy(0 - binding2.scrollView.scrollX, 0 - binding2.scrollView.getScrollY())
        }
    }

    /** Runs [run] as the coroutine body when a Java launcher starts this object. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
