/*
 * Sets each selected member back to the ordinary member role in turn, then runs callback on the
 * main dispatcher.
 */
package app.conversation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupMemberSelectFragment.revokeAdminCoroutine() {
    selectedMembers.forEach {
        setMemberRole(it.userId().toString(), false)
    }
    withContext(Dispatchers.Main) {
        callback?.invoke()
    }
}
