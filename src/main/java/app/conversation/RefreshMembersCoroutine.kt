package app.conversation

/**
 * Same reload as setAdminListCoroutine.
 */
suspend fun GroupSettingsFragment.refreshMembersCoroutine() {
    loadGroupMembers()
}
