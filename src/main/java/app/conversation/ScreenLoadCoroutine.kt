/*
 * If fetchGroupInfo returns true, the three fetch steps are launched in the given scope, each
 * joined before the next starts. reloadGroupSuspend then runs on the main dispatcher; otherwise
 * loading is only hidden.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun TribeDetailFragment.screenLoadCoroutine(coroutineScope: CoroutineScope) {
    if (fetchGroupInfo()) {
        coroutineScope.launch {
            fetchGroupMembersCoroutine()
        }.join()
        coroutineScope.launch {
            fetchMembersCoroutine()
        }.join()
        coroutineScope.launch {
            reloadMembersCoroutine()
        }.join()
        withContext(Dispatchers.Main) {
            reloadGroupSuspend()
        }
    } else {
        hideLoading()
    }
}
