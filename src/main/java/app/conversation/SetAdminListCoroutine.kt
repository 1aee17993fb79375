package app.conversation

/**
 * Just reloads the group members so the admin list reflects recent changes.
 */
suspend fun GroupSettingsFragment.setAdminListCoroutine() {
    loadGroupMembers()
}
