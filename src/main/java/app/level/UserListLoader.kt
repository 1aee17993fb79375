/*
 * Loads the user list for UserSelectFragment in three SDK steps: friend profiles, the conversation
 * list and the black list. Each step suspends until its callback resumes. The fragment's shared
 * users list is then filtered, given conversation order keys, sorted twice and marked against the
 * preselected users. The result is handed to GroupManager on the main thread.
 */
package app.level

import app.chat.ChatSession as AppDataCache
import app.core.AppServiceLocator
import com.tencent.imsdk.v2.V2TIMManager
import sorting.ComparatorHolder
import app.chat2.ConversationListCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.runtime2.PermissionCallback
import vote.VoteDialogChoiceListener

class UserListLoader(private val fragment: UserSelectFragment) {

    suspend fun load() {
        val fragment = fragment
        val currentGroupId = AppDataCache.currentGroupId

        val myUid = AppServiceLocator.getInstance().friendUids
        // Each request suspends load until the continuation given to its callback is resumed, so
        // the three run one after another. The list work below starts only after all three have
        // resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getInstance().getUsersInfo(
                myUid.map { it.toString() },
                PermissionCallback(2, fragment, continuation)
            )
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getConversationManager().getConversationList(
                0L,
                Int.MAX_VALUE,
                VoteDialogChoiceListener(1, continuation, fragment)
            )
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            V2TIMManager.getFriendshipManager().getBlackList(
                ConversationListCallback(2, fragment, continuation)
            )
        }

        // Merge the loaded users, keep only those with a user id and take over the conversation order key
        val filteredUsers = fragment.users.minus(fragment.selectedIds.toSet())
        // filteredUsers is a new list built by minus, so clearing users here does not empty it.
        // Example: users [A id 5, B id 0, C id 7] with selectedIds {C} ends as [A].
        fragment.users.clear()
        filteredUsers.forEach {
            if (it.userId() != 0) {
                fragment.users.add(it)
                // orderKey is copied only when conversationMap has an entry under this user's id
                // string; other users keep their own key.
                fragment.conversationMap[it.userId().toString()]?.let { item ->
                    it.orderKey = item.orderKey
                }
            }
        }

        if (fragment.users.size > 1) {
            fragment.users.sortWith(ComparatorHolder(1))
        }
        // sortWith is stable, so this second pass sets the main order, and users it ranks equal
        // keep their order from the first pass.
        if (fragment.users.size > 1) {
            fragment.users.sortWith(ComparatorHolder(2))
        }
        fragment.users.forEach { user ->
            if (fragment.selectedUsers.contains(user)) {
                user.isSelected = true
            }
        }

        // load is launched on Dispatchers.IO by the fragment, so only this last step moves to the
        // main thread.
        withContext(Dispatchers.Main) {
            GroupManager(fragment, null).invoke(this)
        }
    }
}
