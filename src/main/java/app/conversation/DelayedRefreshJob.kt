package app.conversation

import kotlinx.coroutines.delay

suspend fun FriendInfoFragment.delayedRefresh() {
    // Gifts are reloaded once, ten seconds after this is called.
    delay(10_000)
    loadGifts()
}
