package friend

import androidx.annotation.Keep

/**
 * The two users of a new friendship (BecomeFriendsCmd).
 */
@Keep
data class FriendUser(var firstId: Int = 0, var secondId: Int = 0)
