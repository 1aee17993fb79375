package app.chat

/** The friend list's store; its tag names it in the logs. */
object FriendStore {
    @JvmField
    val TAG: String = "FriendStore"
}
