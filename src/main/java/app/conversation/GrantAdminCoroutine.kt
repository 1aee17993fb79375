/*
 * Sets each selected member's role to admin in turn, then runs callback on the main dispatcher.
 */
package app.conversation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupMemberSelectFragment.grantAdminCoroutine() {
    selectedMembers.forEach {
        setMemberRole(it.userId().toString(), true)
    }
    withContext(Dispatchers.Main) {
        callback?.invoke()
    }
}
