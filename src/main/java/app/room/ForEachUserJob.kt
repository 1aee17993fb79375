package app.room

import com.prilevio.common.net.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ForEachUserJob(private val owner: UserSelectFragment) {
    suspend fun run() {
        // Fetches one selected user at a time, then hides the loading indicator on the main thread
        // after the loop.
        // The set holds the selected UserBeans (CheckedChangeCoroutine, ConversationListCallback 14 fill it).
        @Suppress("UNCHECKED_CAST")
        for (user in owner.selectedIds as Set<UserBean>) {
            owner.fetchSeatUsers(user.userId(), owner.seatNum)
        }
        withContext(Dispatchers.Main) {
            HideLoadingCoroutine(owner).invoke()
        }
    }
}
