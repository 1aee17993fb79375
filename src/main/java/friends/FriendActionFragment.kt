package friends

import androidx.lifecycle.LifecycleOwner

/** A page whose friend action succeeded; it refreshes its friend data in its own lifecycle scope. */
interface FriendActionFragment : LifecycleOwner {
    suspend fun refreshFriends()
}
