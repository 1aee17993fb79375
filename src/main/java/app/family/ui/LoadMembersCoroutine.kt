package app.family.ui

import app.home.coroutineBody

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Runs the loading steps one after another, then refreshes the views on the main thread.
internal suspend fun CoroutineScope.loadMembers(fragment: GroupMemberFragment) {
    // Each step is joined before the next starts, so a later step sees whatever the earlier one
    // has loaded.
    launch { fragment.fetchGroupMembers() }.join()
    launch { fragment.reloadGroupMembers() }.join()
    launch { fragment.fetchGroupMemberInfo() }.join()
    // View updates must run on the main thread.
    withContext(Dispatchers.Main, coroutineBody(RefreshCoroutine(fragment, null)))
}
