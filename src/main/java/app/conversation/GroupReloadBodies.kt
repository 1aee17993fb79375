package app.conversation

import app.chat.CoroutineBody
import kotlin.coroutines.Continuation

/*
 * The reloads GroupAdminListener and TribeUserEventHandler launch when an admin is granted or
 * revoked in the group shown, and the one TribeUserCmdHandler launches on a tribe member change.
 */

/** An admin was granted in GroupSettingsFragment's group: reload its members. */
class ReloadUsersSuspend(private val fragment: GroupSettingsFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        fragment.loadGroupMembers()
    }
}

/** An admin was revoked in GroupSettingsFragment's group: reload its members. */
class ReloadMembersSuspend(private val fragment: GroupSettingsFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        fragment.loadGroupMembers()
    }
}

/** An admin was granted in TribeDetailFragment's group: reload its members. */
class GroupMembersSuspend(private val fragment: TribeDetailFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        fragment.fetchGroupMembers()
    }
}

/** An admin was revoked in TribeDetailFragment's group: reload its members. */
class RefreshMembersSuspend(private val fragment: TribeDetailFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        fragment.fetchGroupMembers()
    }
}

/** An admin was revoked in TribeMembersFragment's tribe: reload the family members. */
class TribeMembersFragmentSuspend(private val fragment: TribeMembersFragment, completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run() {
        fragment.loadFamilyMembers()
    }
}
