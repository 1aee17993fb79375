package app.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForEachUserJob(private val owner: UserSelectFragment) {
    suspend fun run() {
        // Fetches one selected user at a time, then hides the loading indicator on the main thread
        // after the loop.
        for (user in owner.selectedIds) {
            owner.fetchSeatUsers(user.userId(), owner.seatNum)
        }
        withContext(Dispatchers.Main) {
            HideLoadingCoroutine(owner).invoke()
        }
    }
}
