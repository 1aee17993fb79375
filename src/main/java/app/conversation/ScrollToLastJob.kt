/*
 * After a 200 ms pause, clicks the action button when the message list is empty, then
 * smooth-scrolls to the last message if any exist.
 */
package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

suspend fun FriendInfoFragment.scrollToLast() {
    delay(200)
    if (messageAdapter.data.isEmpty()) {
        binding.actionButton.performClick()
    }
    // This is checked again so that items added by the click are still scrolled to.
    if (messageAdapter.data.isNotEmpty()) {
        binding.recyclerView.smoothScrollToPosition(
            messageAdapter.data.lastIndex,
        )
    }
}

/** The coroutine body CallbackAdapter launches: runs [scrollToLast] on [fragment]. */
class ScrollToLastJob(private val fragment: FriendInfoFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = fragment.scrollToLast()
}
