package app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * GroupSettingsFragment's load on each resume: the settings (super-admin ids), then the group's
 * members, then, on the main thread, the views and the member grid (LoadMemberListCoroutine).
 */
class SettingsLoadCoroutine(private val fragment: GroupSettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.fetchSettingData()
        fragment.fetchGroupMembers()
        withContext(Dispatchers.Main) {
            LoadMemberListCoroutine(fragment, null).invokeSuspend(Unit)
        }
    }
}
