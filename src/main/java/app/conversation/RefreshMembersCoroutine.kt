package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation

/**
 * Same reload as setAdminListCoroutine.
 */
suspend fun GroupSettingsFragment.refreshMembersCoroutine() {
    loadGroupMembers()
}

/** The coroutine body ShowToastLauncher launches: runs [refreshMembersCoroutine] on [fragment]. */
class RefreshMembersCoroutine(private val fragment: GroupSettingsFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = fragment.refreshMembersCoroutine()
}
