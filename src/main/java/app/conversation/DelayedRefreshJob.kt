package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

suspend fun FriendInfoFragment.delayedRefresh() {
    // Gifts are reloaded once, ten seconds after this is called.
    delay(10_000)
    loadGifts()
}

/** The coroutine body UserInfoHandler launches: runs [delayedRefresh] on [fragment]. */
class DelayedRefreshJob(private val fragment: FriendInfoFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = fragment.delayedRefresh()
}
