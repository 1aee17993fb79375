package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation

/**
 * Just reloads the group members so the admin list reflects recent changes.
 */
suspend fun GroupSettingsFragment.setAdminListCoroutine() {
    loadGroupMembers()
}

/** The coroutine body ShowToastLauncher launches: runs [setAdminListCoroutine] on [fragment]. */
class SetAdminListCoroutine(private val fragment: GroupSettingsFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() = fragment.setAdminListCoroutine()
}
